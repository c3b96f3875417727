/*
 * Shows the applicants for an order and lets the user pick one, open a profile, contact one, or
 * start cancelling the current choice. initData fills the adapter's list from detailBean, either
 * with every applicant or with only the chosen one, and toggles the tips and buttons; it can run
 * again when a new bean is pushed in. Selecting goes through the presenter with a request code,
 * and handleView dispatches the reply by that code to reload the order, open cancellation, or
 * finish the screen.
 */
package com.sellabex.consumer.module.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.order.CancelEngineerActivity;
import com.sellabex.consumer.bean.IsCancelEngineerBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.request.order.CancelOrderRequest;
import com.sellabex.consumer.bean.request.order.SelectEngineerRequest;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.SelectEngineerAdapter;
import com.sellabex.consumer.module.order.OrderDetailActivity;
import com.sellabex.consumer.module.order.preview.company.CompanyPreviewActivity;
import com.sellabex.consumer.module.order.preview.engineer.EngineerPreviewActivity;
import com.sellabex.consumer.view.NestRecyclerView;
import com.sellabex.consumer.view.dialog.CommonDialog;
import com.sellabex.consumer.view.dialog.SelectConcatWaysDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectEngineerFragment extends OrderDetailBaseFragment {

    /**
     * Request codes passed to the presenter and matched again in handleView; each must stay
     * distinct so every reply reaches the right branch.
     */
    private final int selectRequestCode = 90;
    private final int cancelCheckCode = 91;
    private final int cancelSuccessCode = 92;
    /**
     * Created once and handed to the adapter, so later refreshes must change this same list rather
     * than replace it.
     */
    private List<EngineerOrCompanyBean> engineerList;
    private CommonDialog dialog;
    /**
     * True when detailBean already names a chosen applicant; it switches selectEngineer between
     * choosing and cancelling.
     */
    private boolean hasChosenEngineer;
    @BindView(R.id.engineer_rv)
    NestRecyclerView engineerRv;
    private SelectEngineerAdapter adapter;
    @BindView(R.id.select_engineer_tips)
    TextView engineerTips;
    @BindView(R.id.sign_tips_tv)
    TextView signTipsTv;
    @BindView(R.id.tips_tv1)
    TextView tipsTv1;
    @BindView(R.id.tips_tv2)
    TextView tipsTv2;
    @BindView(R.id.select_engineer_tv)
    TextView selectEngineerTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_engineer;
    }

    /**
     * Putting the bean in the arguments lets onAttach read it back.
     */
    public static SelectEngineerFragment newInstance(OrdersAllBean allBean){
        Bundle bundle = createArguments(allBean);
        SelectEngineerFragment selectEngineerFragment = new SelectEngineerFragment();
        selectEngineerFragment.setArguments(bundle);
        return selectEngineerFragment;
    }

    @Override
    protected void initData() {
        // The null check sets up the adapter, layout manager and decoration only on the first
        // call; without it, each refresh from setDetailBean would add another item decoration.
        if (engineerList == null) {
            engineerList = new ArrayList<>();
            adapter = new SelectEngineerAdapter(engineerList);
            LineItemDecoration itemDecoration = new LineItemDecoration(getContext(),0);
            engineerRv.setLayoutManager(new LinearLayoutManager(getContext()));
            engineerRv.addItemDecoration(itemDecoration);
            engineerRv.setAdapter(adapter);
            adapter.setListener(new SelectEngineerAdapter.EngineerListener() {
                @Override
                public void onSelectHe(EngineerOrCompanyBean bean) {
                    selectEngineer(bean);
                }

                @Override
                protected void onItemClick(EngineerOrCompanyBean bean) {
                    Bundle bundle = new Bundle();
                    if (bean.isCompany()) {
                        bundle.putString("id", bean.getDepartmentId());
                        goToWithBundle(CompanyPreviewActivity.class, bundle);
                        return;
                    }
                    bundle.putString("id", bean.getUserId());
                    goToWithBundle(EngineerPreviewActivity.class, bundle);
                }

                @Override
                public void onCallClick(EngineerOrCompanyBean bean) {
                    new SelectConcatWaysDialog(getActivity(), bean).show();
                }

            });
        }
        // Clearing and refilling keeps the adapter's list instance; for example, five applicants
        // become one entry once a choice is made.
        engineerList.clear();
        if (detailBean.getChosenApplicant() == null) {
            hasChosenEngineer = false;
            selectEngineerTv.setText("选择报名人");
            tipsTv1.setVisibility(View.VISIBLE);
            tipsTv2.setVisibility(View.VISIBLE);
            engineerList.addAll(detailBean.getApplicantList());
        } else {
            selectEngineerTv.setText("已选择报名人");
            tipsTv1.setVisibility(View.GONE);
            tipsTv2.setVisibility(View.GONE);
            hasChosenEngineer = true;
            engineerList.add(detailBean.getChosenApplicant());
        }
        adapter.setHasSelected(hasChosenEngineer);
        // The select button is hidden once the order reports payment, whatever the selection
        // state.
        adapter.setShowSelectButton(!detailBean.isPayMoney());
        adapter.notifyDataSetChanged();
        // The selection tip shows only for limited orders that have no engineer selected yet.
        if (detailBean.isLimit() && !detailBean.isSelectedEngineer()) {
            engineerTips.setVisibility(View.VISIBLE);
        } else {
            engineerTips.setVisibility(View.GONE);
        }

        // A non-empty sign-up tip replaces the whole list and also hides both tips, overriding the
        // visibility set above.
        if (TextUtils.isEmpty(detailBean.getSignUpTip())) {
            engineerRv.setVisibility(View.VISIBLE);
            signTipsTv.setVisibility(View.GONE);
        } else {
            engineerRv.setVisibility(View.GONE);
            signTipsTv.setVisibility(View.VISIBLE);
            signTipsTv.setText(detailBean.getSignUpTip());
            tipsTv1.setVisibility(View.GONE);
            tipsTv2.setVisibility(View.GONE);
        }
    }

    private void selectEngineer(EngineerOrCompanyBean bean) {
        final SelectEngineerRequest request = new SelectEngineerRequest();
        request.ticketId = detailBean.getTicketId();
        if (bean.isCompany()) {
            request.departmentId = bean.getDepartmentId();
        } else {
            request.userId = bean.getUserId();
        }
        // With an applicant already chosen, a tap first asks the presenter whether that choice may
        // be cancelled; the reply arrives under cancelCheckCode.
        if (hasChosenEngineer) {
            // 是否可取消服务
            getPresenter().requestJudgeCancel(cancelCheckCode,detailBean.getTicketId());
        }else {
            showConfirmDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then sends the request with selectStatus "1"; the outcome
                    // comes back under selectRequestCode.
                    dialog.dismiss();
                    request.selectStatus = "1";
                    getPresenter().requestSelectUser(selectRequestCode, request);
                }
            });
            // show must follow showConfirmDialog because the dialog field is only assigned there.
            dialog.show();
        }
    }

    private void showConfirmDialog(View.OnClickListener listener) {
        // 每次重建，使确认按钮对应当前选择的报名人
        dialog = new CommonDialog(context, "您确定要选择TA", listener);
    }

    @Override
    public void handleView(int requestCode, Object data) {
        super.handleView(requestCode, data);
        switch (requestCode){
            // A successful selection reloads the order only when the host is OrderDetailActivity;
            // any other host gets no refresh.
            case selectRequestCode:
                if (getActivity() instanceof OrderDetailActivity) {// 判断安全性
                    ((OrderDetailActivity)getActivity()).loadOrderDetail();// 重新加载
                }
                break;
            case cancelCheckCode:
                // data is cast without a check, so the presenter must deliver an
                // IsCancelEngineerBean for this code.
                IsCancelEngineerBean canceledBean = (IsCancelEngineerBean) data;
                if (canceledBean.isCanCancel()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ticketId", detailBean.getTicketId());
                    // A chosen applicant with a department id is treated as a company; otherwise
                    // its user id is sent.
                    if (detailBean.getChosenApplicant() != null && detailBean.getChosenApplicant().getDepartmentId() != null) {// 如果是公司
                        bundle.putString("departmentId", detailBean.getChosenApplicant().getDepartmentId());
                    } else {// 个人
                        bundle.putString("userId", detailBean.getChosenApplicant().getUserId());
                    }
                    goToWithBundle(CancelEngineerActivity.class, bundle);
                }else {// 不可取消
                    // When cancelling the engineer is not allowed, the dialog offers a
                    // CancelOrderRequest for the ticket instead, reported under cancelSuccessCode.
                    new CommonDialog(getContext(), getString(R.string.cancel_order_only), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {// 取消服务
                            CancelOrderRequest request = new CancelOrderRequest();
                            request.ticketId = detailBean.getTicketId();
                            getPresenter().requestGoBackStatus(cancelSuccessCode,request);
                        }
                    }).show();
                }
                break;
            // After the order is cancelled, the hosting activity is finished, which leaves the
            // detail screen.
            case cancelSuccessCode:
                MessageUtils.showToast(getContext(),getString(R.string.cancel_order_success));
                getActivity().finish();
                break;
        }
    }
}
