/*
 * Shows the feedback recorded for a finished order, either read-only or editable. onAttach reads
 * the edit flag and the InfoBean from the arguments before initData runs. initData then enables or
 * disables the two text fields, fills them from the bean, and lists the reasons in a flow layout
 * under a title chosen by service type. With no reasons the reason header is hidden; with a null
 * bean nothing is filled.
 */
package com.sellabex.consumer.module.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.ServiceTemplateBean;
import com.sellabex.consumer.bean.orders.OrderImplementBean;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.module.adapter.UnCompletedReasonAdapter;
import com.sellabex.consumer.view.ContentTitleBar;
import com.sellabex.consumer.view.FlowLayoutManager;

import java.util.List;

public class OtherFinishedFeedBackFragment extends DCBaseFragment {
    @BindView(R.id.work_content_ed)
    EditText workContentEd;
    @BindView(R.id.next_plan_ed)
    EditText nextPlanEd;
    @BindView(R.id.no_reason_tv)
    ContentTitleBar noReasonTv;
    @BindView(R.id.no_reason_rv)
    RecyclerView noReasonRv;

    /**
     * Copied from the arguments in onAttach, so both are set before initData reads them.
     */
    private boolean canEdit;
    private OrderImplementBean.InfoBean infoBean;

    public static OtherFinishedFeedBackFragment newInstance(boolean canEdit, OrderImplementBean.InfoBean bean){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanEdit", canEdit);
        bundle.putSerializable("infoBean", bean);
        OtherFinishedFeedBackFragment fragment = new OtherFinishedFeedBackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be present, as they are when the fragment comes from newInstance;
        // otherwise getArguments returns null and this line throws.
        canEdit = getArguments().getBoolean("isCanEdit");
        infoBean = (OrderImplementBean.InfoBean) getArguments().getSerializable("infoBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_not_break_handle_layout;
    }

    @Override
    protected void initData() {
        // Editability is applied even when infoBean is null, so the empty fields still follow the
        // flag.
        setEditable();
        if(infoBean != null){
            workContentEd.setText(infoBean.desc);
            nextPlanEd.setText(infoBean.advice);
            List<ServiceTemplateBean.QuestionBean> reasonList = infoBean.getReasonList();
            // Only the header's visibility changes with the list; the reason list view is left as
            // the layout defines it.
            if(!ListUtils.isEmpty(reasonList)){
                noReasonRv.setLayoutManager(new FlowLayoutManager(getActivity()));
                reasonAdapter = new UnCompletedReasonAdapter(reasonList);
                noReasonRv.setAdapter(reasonAdapter);
                setReasonTitle();
                noReasonTv.setVisibility(View.VISIBLE);
            } else {
                noReasonTv.setVisibility(View.GONE);
            }
        }

    }



    private void setEditable(){
        //字段是否可编辑
        workContentEd.setEnabled(canEdit);
        nextPlanEd.setEnabled(canEdit);
    }

    /**
     * Created only when the bean has at least one reason, otherwise it stays null.
     */
    private UnCompletedReasonAdapter reasonAdapter;
    private void setReasonTitle() {
        // "0" selects the unresolved-reason title; any other value, including null, selects the
        // uncompleted-reason title, and calling equals on the literal avoids a
        // NullPointerException on null.
        if ("0".equals(infoBean.serviceType)) {
            noReasonTv.setTitleText("未解决原因");
        } else {
            noReasonTv.setTitleText("未完成原因");
        }
    }

}
