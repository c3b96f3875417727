/*
 * Holds four order-status pages, each an OrderListChildFragment for one tab value, and switches
 * among them through the base class's showFragment. The override keeps the checked radio button
 * and currentTab in step with the page shown. openHelpPage reads currentTab to choose which help
 * page the static web screen opens. Tab clicks arrive with the page index stored in the clicked
 * view's tag.
 */
package com.sellabex.consumer.module.order.fragment.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.module.web.StaticWebActivity;

import java.util.ArrayList;

public class OrderListFragment extends DCBaseFragment {

    @BindView(R.id.all_order_tab)
    RadioButton allOrderTab;
    @BindView(R.id.select_order_tab)
    RadioButton selectOrderTab;
    @BindView(R.id.in_operation_order_tab)
    RadioButton inOperationOrderTab;
    @BindView(R.id.finish_order_tab)
    RadioButton finishOrderTab;

    /**
     * Index of the page last shown, from 0 to 3. It starts at 0, so the first initData shows the
     * all-orders page.
     */
    private int currentTab;

    public static OrderListFragment newInstance() {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list_layout;
    }

    @Override
    protected void initData() {
        // Replaces the base list with a new one so these four pages are its only entries.
        fragments = new ArrayList<>();

        OrderListChildFragment allFragment = OrderListChildFragment.newInstance("0");
        OrderListChildFragment inFragment = OrderListChildFragment.newInstance("2");
        OrderListChildFragment selectFragment = OrderListChildFragment.newInstance("1");
        OrderListChildFragment finishFragment = OrderListChildFragment.newInstance("3");

        // The order of the adds makes each list position equal its tab value: index 0 holds "0", 1
        // holds "1", 2 holds "2" and 3 holds "3", even though the pages are created in another
        // order.
        fragments.add(allFragment);
        fragments.add(selectFragment);
        fragments.add(inFragment);
        fragments.add(finishFragment);

        // If initData runs again on this instance, currentTab still holds the last selected index,
        // so that page is shown again.
        showFragment(currentTab);
    }

    @Override
    protected void showFragment(int new_) {
        // The radio state and currentTab follow the base switch; an index outside 0 to 3 leaves
        // both unchanged.
        super.showFragment(new_);
        switch (new_) {
            case 0:
                allOrderTab.setChecked(true);
                currentTab = 0;
                break;
            case 1:
                selectOrderTab.setChecked(true);
                currentTab = 1;
                break;
            case 2:
                inOperationOrderTab.setChecked(true);
                currentTab = 2;
                break;
            case 3:
                finishOrderTab.setChecked(true);
                currentTab = 3;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.all_order_rb, R.id.select_order_rb, R.id.in_operation_order_rb, R.id.finish_order_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_order_rb:
            case R.id.select_order_rb:
            case R.id.in_operation_order_rb:
            case R.id.finish_order_rb:
                // each tab view carries its page index as its tag
                showFragment(Integer.parseInt(view.getTag().toString()));
                break;
            default:
                break;
        }
    }

    public void openHelpPage() {
        Intent intent = new Intent(getActivity(), StaticWebActivity.class);
        // Example: with the in-operation page shown, currentTab is 2 and the extra is
        // "ORDER_DOING". For any value outside 0 to 3 no extra is set, but the activity still
        // starts.
        switch (currentTab) {
            case 0:
                intent.putExtra("WEBVIEW_TAG", "ORDER_ALL");
                break;
            case 1:
                intent.putExtra("WEBVIEW_TAG", "ORDER_TENDERING");
                break;
            case 2:
                intent.putExtra("WEBVIEW_TAG", "ORDER_DOING");
                break;
            case 3:
                intent.putExtra("WEBVIEW_TAG", "ORDER_FINISH");
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
