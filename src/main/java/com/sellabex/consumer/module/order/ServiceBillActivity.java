/*
 * Screen where the customer confirms a finished service. It loads the engineer's completion
 * feedback into a fragment, optionally shows a rating questionnaire, and submits the ratings
 * together with a signature image key from SignNameActivity. Requests go through the presenter,
 * and replies come back to handleView tagged with the codes below. In view-only mode the sign and
 * submit buttons are hidden and the questionnaire is never requested, so only the feedback
 * appears.
 */
package com.sellabex.consumer.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.ServiceTemplateBean;
import com.sellabex.consumer.bean.orders.OrderImplementBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.request.order.ServiceOrderEvaluateRequest;
import com.sellabex.consumer.module.adapter.ServiceTemplateAdapter;
import com.sellabex.consumer.module.order.fragment.BreakFinishedFeedBackFragment;
import com.sellabex.consumer.module.order.fragment.OtherFinishedFeedBackFragment;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.util.MessageUtils;

/**
 * 服务结果确认：工程师的完工反馈 + 服务评价 + 客户签名
 */
public class ServiceBillActivity extends DCBaseActivity {

    /**
     * Request tags: three of them match presenter replies in handleView, and SIGN_CODE is the
     * request code for the signature screen.
     */
    private static final int IMPLEMENT_CODE = 1;
    private static final int TEMPLATE_CODE = 2;
    private static final int EVALUATE_CODE = 3;
    private static final int SIGN_CODE = 4;

    private RecyclerView evaluateRv;
    private TextView signTipsTv;

    private OrdersAllBean detailBean;
    private OrderImplementBean.InfoBean infoBean;
    private ServiceTemplateBean templateBean;
    private String signature;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTabTitleText("服务结果确认");
        detailBean = (OrdersAllBean) getBundleExtras().getSerializable("detailBean");
        boolean isOnlyLook = getBundleExtras().getBoolean("isOnlyLook");
        evaluateRv = byView(R.id.evaluate_rv);
        signTipsTv = byView(R.id.sign_tips_tv);
        TextView submitTv = byView(R.id.submit_tv);
        evaluateRv.setLayoutManager(new LinearLayoutManager(this));
        if (isOnlyLook) {
            signTipsTv.setVisibility(View.GONE);
            submitTv.setVisibility(View.GONE);
        } else {
            signTipsTv.setOnClickListener(this);
            submitTv.setOnClickListener(this);
            // The questionnaire is fetched only when the user can submit, and it is keyed by the
            // order's source and service type.
            getPresenter().requestServiceTemplate(TEMPLATE_CODE, detailBean.getSource(), detailBean.getServiceType());
        }
        // type 1：完成实施
        getPresenter().requestImplementPictures(IMPLEMENT_CODE, detailBean.getTicketId(), "1");
    }

    @Override
    public void handleView(int what, Object obj) {
        super.handleView(what, obj);
        switch (what) {
            case IMPLEMENT_CODE:
                // If the reply is not an OrderImplementBean, infoBean stays null and the generic
                // feedback fragment is built with null.
                if (obj instanceof OrderImplementBean) {
                    infoBean = ((OrderImplementBean) obj).info;
                }
                Fragment fragment;
                // The break-repair layout is chosen only for serviceType "0" with an empty reason
                // list; serviceType "0" with two reasons, for example, goes to
                // OtherFinishedFeedBackFragment.
                if (infoBean != null && "0".equals(infoBean.serviceType) && ListUtils.isEmpty(infoBean.getReasonList())) {
                    fragment = BreakFinishedFeedBackFragment.newInstance(false, infoBean);
                } else {
                    fragment = OtherFinishedFeedBackFragment.newInstance(false, infoBean);
                }
                fragments.add(fragment);
                showFragment(0);
                break;
            case TEMPLATE_CODE:
                // A template without questions is ignored, which leaves templateBean null, so the
                // comment is later sent as null.
                if (obj instanceof ServiceTemplateBean && ((ServiceTemplateBean) obj).questions != null) {
                    templateBean = (ServiceTemplateBean) obj;
                    evaluateRv.setAdapter(new ServiceTemplateAdapter(templateBean.questions, false));
                }
                break;
            case EVALUATE_CODE:
                MessageUtils.showToast(this, "提交成功");
                // Closes the screen once the evaluation has been submitted.
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sign_tips_tv:
                goTo(SignNameActivity.class, SIGN_CODE);
                break;
            case R.id.submit_tv:
                submitEvaluation();
                break;
        }
    }

    /**
     * A signature is required. code and comment fall back to null when the feedback or the
     * questionnaire never arrived, and the questions are serialized with fastjson as they stand at
     * submit time.
     */
    private void submitEvaluation() {
        if (TextUtils.isEmpty(signature)) {
            MessageUtils.showToast(this, "请先签名");
            return;
        }
        ServiceOrderEvaluateRequest request = new ServiceOrderEvaluateRequest();
        request.ticketId = detailBean.getTicketId();
        request.code = infoBean == null ? null : infoBean.code;
        request.signature = signature;
        request.comment = templateBean == null ? null : JSON.toJSONString(templateBean.questions);
        isShowLoading = true;
        getPresenter().requestServiceEvaluation(EVALUATE_CODE, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return counts; backing out of the signature screen keeps any earlier
        // signature.
        if (requestCode == SIGN_CODE && resultCode == RESULT_OK) {
            signature = data.getStringExtra("signature");
            signTipsTv.setText("已签名");
        }
    }
}
