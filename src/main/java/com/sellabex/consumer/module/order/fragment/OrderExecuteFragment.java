/*
 * Shows an order's execution steps as a list that starts collapsed to the latest step and can
 * expand to show the earlier ones. Above the list sit up to two child panels: an engineer selector
 * when the order is not cancelled and has sign-ups, and an operation panel for operation orders.
 * visibleSteps is the list the adapter is built on, and hiddenSteps holds the earlier steps that
 * expandHistory prepends. Whether the history counts as expanded is read only from visibleSteps
 * holding more than one item, and the toggle text follows that state. refreshSteps is public so
 * the steps can be reloaded from detailBean after it changes.
 */
package com.sellabex.consumer.module.order.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.util.FragmentUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.OrderExecuteBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.module.adapter.OrderExecuteAdapter;
import com.sellabex.consumer.view.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单执行进度
 */
public class OrderExecuteFragment
        extends OrderDetailBaseFragment {

    @BindView(R.id.open_close_tv)
    TextView historyOpenCloseTv;
    @BindView(R.id.root_sc)
    NestedScrollView rootSc;
    @BindView(R.id.order_steps_rv)
    NestRecyclerView orderStepsRv;
    @BindView(R.id.container_fl)
    FrameLayout frameLayout1;
    @BindView(R.id.container_fl2)
    FrameLayout frameLayout;

    private OrderExecuteAdapter stepAdapter;

    private SelectEngineerFragment engineerFragment;
    private OrderInOperationFragment operationFragment;
    /**
     * The adapter is built on this list. refreshSteps and expandHistory change it in place and
     * then notify the adapter.
     */
    private List<OrderExecuteBean> visibleSteps = new ArrayList<>();
    /**
     * Holds the earlier steps, oldest first, without the latest one. It is filled only in the
     * collapsed branch of refreshSteps.
     */
    private List<OrderExecuteBean> hiddenSteps = new ArrayList<>();


    public static OrderExecuteFragment newInstance(OrdersAllBean detailBean) {
        Bundle args = createArguments(detailBean);

        OrderExecuteFragment fragment = new OrderExecuteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_execute_layout;
    }

    @Override
    protected void initData() {

        // The adapter is created once and attached to the current view. Later initData calls only
        // refresh the contents.
        if (stepAdapter == null) {
            stepAdapter = new OrderExecuteAdapter(visibleSteps);
        }
        orderStepsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderStepsRv.setAdapter(stepAdapter);

        updateContainers();

    }

    /**
     * 更新顶部可能存在的选择工程身、操作选择等
     */
    private void updateContainers() {

        //已取消订单没有选择工程师
        if (detailBean.isCancel()) {
            frameLayout1.setVisibility(View.GONE);
        } else {
            //待选择工程师
            if (Integer.parseInt(detailBean.getSignUpNumber()) > 0) {
                showEngineerSelector();
            } else {
                frameLayout1.setVisibility(View.GONE);
            }
        }

        //运营订单增加面板
        if (detailBean.isOperationOrder()) {
            frameLayout.setVisibility(View.VISIBLE);
            showOperationPanel();
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        // Passing true keeps the expanded view when more than one step is already visible, so a
        // data refresh does not collapse history the user opened. The toggle text is then set from
        // whatever state that leaves.
        refreshSteps(true);
        updateHistoryToggleText();

    }

    private void showEngineerSelector() {
        frameLayout1.setVisibility(View.VISIBLE);
        // The selector is added only once. Later calls pass the current detailBean to the existing
        // child instead of replacing it.
        if (engineerFragment == null) {
            engineerFragment = SelectEngineerFragment.newInstance(detailBean);
            FragmentUtils.replaceFragment(getChildFragmentManager(), engineerFragment, R.id.container_fl);
        } else {
            engineerFragment.setDetailBean(detailBean);
        }
    }

    private void showOperationPanel() {
        // Like the engineer selector, the operation panel is added once and afterwards only
        // receives the new detailBean.
        if (operationFragment == null) {
            operationFragment = OrderInOperationFragment.newInstance(detailBean);
            FragmentUtils.replaceFragment(getChildFragmentManager(), operationFragment, R.id.container_fl2);
        } else {
            operationFragment.setDetailBean(detailBean);
        }
    }

    /**
     * 刷新订单环节，并在可能的情况下保留 expand/collapse 状态
     *
     * @param isSmoothScroll 为true且已展开时保留全部环节，否则只显示最新环节
     */
    public void refreshSteps(boolean isSmoothScroll) {
        List<OrderExecuteBean> steps = detailBean.getOrderSteps();
        // A null step list leaves everything unchanged.
        if (steps != null) {
            // In the expanded branch every step from the bean is marked open and shown, and
            // hiddenSteps is left as it was.
            if (isSmoothScroll && hasExpandedSteps()) {
                for (OrderExecuteBean step : steps) {
                    step.isOpen = true;
                }
                visibleSteps.clear();
                visibleSteps.addAll(steps);
                stepAdapter.setOrderDetail(detailBean);
                stepAdapter.notifyDataSetChanged();
            } else {
                // An empty step list leaves visibleSteps, hiddenSteps and the adapter unchanged.
                if (steps.size() > 0) {
                    // The toggle shows only when there is history to reveal: with 1 step it is
                    // hidden, with 3 steps it is shown.
                    historyOpenCloseTv.setVisibility(steps.size() > 1 ? View.VISIBLE : View.GONE);
                    //默认只展示最新环节，即最后一项
                    int startIndex = steps.size() - 1;
                    // With steps A, B, C, startIndex is 2, so C is shown and hiddenSteps becomes
                    // A, B.
                    OrderExecuteBean lastBean = steps.get(startIndex);
                    lastBean.isOpen = true;
                    visibleSteps.clear();
                    visibleSteps.add(lastBean);
                    stepAdapter.setOrderDetail(detailBean);
                    stepAdapter.notifyDataSetChanged();

                    hiddenSteps.clear();
                    // subList is a view of the bean's list, but addAll copies its items into
                    // hiddenSteps. hiddenSteps therefore has its own list holding the same step
                    // objects.
                    hiddenSteps.addAll(steps.subList(0, startIndex));
                }
            }
        }
    }


    /**
     * A collapsed list holds exactly one step, so an order with a single step always reads as
     * collapsed.
     */
    private boolean hasExpandedSteps() {
        return visibleSteps.size() > 1;
    }

    @OnClick({R.id.open_close_tv})
    public void onViewClicked() {
        if (hasExpandedSteps()) {
            collapseHistory();
            historyOpenCloseTv.setText("展开历史环节");
            DrawableUtils.setCompoundDrawable(historyOpenCloseTv, R.drawable.icon_small_down, 2);
        } else {
            expandHistory();
            DrawableUtils.setCompoundDrawable(historyOpenCloseTv, R.drawable.icon_small_up, 2);
            historyOpenCloseTv.setText("收起历史环节");
        }
    }

    private void expandHistory() {

        // Every earlier step is marked open before being shown; the check only skips steps that
        // are already open.
        for (int i = 0; i < hiddenSteps.size(); i++) {
            OrderExecuteBean hiddenStep = hiddenSteps.get(i);
            if (!hiddenStep.isOpen) {
                hiddenStep.isOpen = true;
            }
        }
        // Inserting at index 0 keeps the order oldest to newest: with C visible and A, B hidden,
        // the list becomes A, B, C. This runs only while one step is visible, so the hidden steps
        // are never added twice. The scroll then lands on the last item, the latest step.
        visibleSteps.addAll(0, hiddenSteps);
        stepAdapter.notifyDataSetChanged();

        orderStepsRv.scrollToPosition(stepAdapter.getItemCount() - 1);
    }

    private void collapseHistory() {
        // Collapsing reuses refreshSteps(false), which rebuilds the single-latest-step view from
        // detailBean and refills hiddenSteps, then scrolls back to the top.
        refreshSteps(false);
        orderStepsRv.scrollToPosition(0);
    }

    /**
     * Called after refreshSteps so the label matches the state it left. Only the text is set here;
     * onViewClicked also swaps the arrow icon.
     */
    private void updateHistoryToggleText() {

        if (hasExpandedSteps()) {
            historyOpenCloseTv.setText("收起历史环节");
        } else {
            historyOpenCloseTv.setText("展开历史环节");
        }
    }

}
