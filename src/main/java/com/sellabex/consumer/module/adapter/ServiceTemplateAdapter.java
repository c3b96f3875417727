/*
 * Renders a list of rating questions, each with its text, a star rating bar and, when the rating
 * is three or lower, a nested flowing list of improvement options run by ServiceBetterAdapter.
 * Changing a rating writes the new value into the question bean and refreshes the whole list,
 * which re-decides whether the options show. In read-only mode the rating bar becomes an indicator
 * and the options list is disabled, and the same flag is passed to each nested adapter.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.OptionsBean;
import com.sellabex.consumer.bean.ServiceTemplateBean;
import com.sellabex.consumer.view.FlowLayoutManager;
import com.sellabex.consumer.view.NestRecyclerView;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class ServiceTemplateAdapter
        extends BaseListAdapter {

    /**
     * Set once in the constructor and handed to every nested option adapter.
     */
    private boolean readOnly;

    @Override
    public void bindItem(BaseViewHolder holder, Object data, int position) {
        bindHolder((TemplateViewHolder) holder, (ServiceTemplateBean.QuestionBean) data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ServiceTemplateAdapter(List<ServiceTemplateBean.QuestionBean> list, boolean readOnly) {
        super(list);
        this.readOnly = readOnly;
    }

    public TemplateViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_service_template_layout);
        return new TemplateViewHolder(view);
    }

    public void bindHolder(TemplateViewHolder holder,
                           final ServiceTemplateBean.QuestionBean question,
                           int position) {
        holder.evaluateTv1.setText(question.text);
        // The listener is cleared before setRating. Otherwise setting the stored value on a
        // recycled bar would fire the previous row's listener and write this rating into another
        // question.
        holder.ratingBar1.setOnRatingBarChangeListener(null);
        holder.ratingBar1.setRating(question.rating);
        holder.ratingBar1.setIsIndicator(readOnly);
        holder.needBetterRv.setEnabled(!readOnly);
        // improvement options are only offered for ratings of three or less
        if (question.rating > 3) {
            // Example: a rating of 3.5 hides the options, while 3.0 or lower shows them.
            holder.betterLl.setVisibility(View.GONE);
        } else {
            holder.betterLl.setVisibility(View.VISIBLE);
            // Each bind builds a new nested adapter and layout manager over this question's
            // options list.
            bindOptions(holder, question.options, readOnly);
        }
        // Attached only after setRating, so the stored value does not echo back. The fromUser flag
        // is ignored, so any later change updates question.rating.
        holder.ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                LogUtils.error("====rating=========>" + v);
                question.rating = v;
                // The full refresh rebinds this row, so crossing the threshold of three shows or
                // hides the options at once.
                notifyDataSetChanged();
            }
        });
    }

    private void bindOptions(TemplateViewHolder holder, List<OptionsBean> options, boolean readOnly) {
        ServiceBetterAdapter adapter = new ServiceBetterAdapter(options, readOnly);
        // The flow layout wraps option chips across lines. getHolderContext comes from
        // BaseListAdapter.
        holder.needBetterRv.setLayoutManager(new FlowLayoutManager(getHolderContext(holder)));
        holder.needBetterRv.setAdapter(adapter);
    }

    class TemplateViewHolder
            extends ButterKnifeHolder {
        @BindView(R.id.evaluate_tv1)
        TextView evaluateTv1;
        @BindView(R.id.ratingBar1)
        RatingBar ratingBar1;
        @BindView(R.id.need_better_rv)
        NestRecyclerView needBetterRv;
        @BindView(R.id.better_ll)
        LinearLayout betterLl;

        TemplateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
