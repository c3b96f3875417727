/*
 * Lists evaluations of an engineer, one EngineerEvaluateBean per row, showing the service name
 * and, when present, the evaluation date and comment. bindItem casts the holder and item and
 * delegates to bindHolder. createHolder inflates the same row layout whatever the view type.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.EngineerEvaluateBean;
import com.sellabex.consumer.bean.orders.EngineerScore;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class EngineerEvAdapter extends BaseListAdapter {

    @Override
    public void bindItem(BaseViewHolder holder, Object obj, int position) {
        EvHolder evHolder = (EvHolder) holder;
        EngineerEvaluateBean bean = (EngineerEvaluateBean) obj;
        bindHolder(evHolder, bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public EngineerEvAdapter(List list) {
        super(list);
    }

    public EvHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new EvHolder(ViewUtils.inflateView(viewGroup, R.layout.item_engineer_ev_layout));
    }

    public void bindHolder(EvHolder evHolder, EngineerEvaluateBean bean, int position) {
        evHolder.typeNameTv.setText(bean.getServiceName());
        EngineerScore engineerScore = bean.getEngineerScore();
        // An evaluation without a score record blanks the date and comment instead of skipping
        // them. Otherwise a recycled row would keep text from the evaluation it showed before.
        if(engineerScore == null){
            evHolder.timeTv.setText("");
            evHolder.commentTv.setText("");
        }else {
            evHolder.timeTv.setText(engineerScore.getEvaluateDate());
            evHolder.commentTv.setText(engineerScore.getComment());
        }
    }

    class EvHolder extends ButterKnifeHolder {
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.comment_tv)
        TextView commentTv;

        public EvHolder(View itemView) {
            super(itemView);
        }
    }
}
