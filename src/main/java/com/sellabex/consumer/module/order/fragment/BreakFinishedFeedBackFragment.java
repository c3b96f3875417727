/*
 * Shows the four text fields of a fault-handling feedback record (description, analysis, result,
 * advice), taken from an OrderImplementBean.InfoBean, and turns editing on or off for all four
 * together. newInstance stores the edit flag and the bean in the argument Bundle. onAttach reads
 * them back into canEdit and infoBean. initData then uses the bound EditTexts to apply the flag
 * and fill the text, so it relies on the views having been bound first.
 */
package com.sellabex.consumer.module.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.orders.OrderImplementBean;

/**
 * 故障处理\完成反馈
 */
public class BreakFinishedFeedBackFragment extends DCBaseFragment {

    @BindView(R.id.break_appear_ed)
    EditText breakAppearEd;
    @BindView(R.id.analysis_ed)
    EditText analysisEd;
    @BindView(R.id.result_ed)
    EditText resultEd;
    @BindView(R.id.question_ed)
    EditText questionEd;

    private OrderImplementBean.InfoBean infoBean;
    private boolean canEdit;

    /**
     * The keys "isCanEdit" and "infoBean" must match the ones read in onAttach. The bean is stored
     * with putSerializable, so InfoBean must be Serializable to fit in the Bundle.
     */
    public static BreakFinishedFeedBackFragment newInstance(boolean canEdit, OrderImplementBean.InfoBean infoBean) {

        Bundle args = new Bundle();
        args.putBoolean("isCanEdit", canEdit);
        args.putSerializable("infoBean", infoBean);

        BreakFinishedFeedBackFragment fragment = new BreakFinishedFeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Reading the arguments here sets canEdit and infoBean before initData uses them.
        canEdit = getArguments().getBoolean("isCanEdit");
        infoBean = (OrderImplementBean.InfoBean) getArguments().getSerializable("infoBean");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_break_handle_layout;
    }

    @Override
    protected void initData() {
        // The enabled state is applied before any text, so the fields are locked or unlocked even
        // when infoBean is null and they stay empty.
        setFieldsEnabled();
        if (infoBean != null) {
            breakAppearEd.setText(infoBean.desc);
            analysisEd.setText(infoBean.analysis);
            resultEd.setText(infoBean.result);
            questionEd.setText(infoBean.advice);
        }
    }


    /**
     * 控制编辑范围
     */
    private void setFieldsEnabled() {
        breakAppearEd.setEnabled(canEdit);
        analysisEd.setEnabled(canEdit);
        resultEd.setEnabled(canEdit);
        questionEd.setEnabled(canEdit);
    }

}
