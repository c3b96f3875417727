/*
 * Lists reasons as chips, reusing the option chip layout but always styling each one as selected,
 * with no click handling. Each chip's label is the text field of a question bean. BaseListAdapter
 * routes binding through bindItem to the typed bindHolder.
 */
package com.sellabex.consumer.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.ServiceTemplateBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class UnCompletedReasonAdapter
        extends BaseListAdapter {

    @Override
    public void bindItem(BaseViewHolder holder, Object data, int position) {
        bindHolder((UnCompleteHolder) holder, (ServiceTemplateBean.QuestionBean) data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The list is untyped, but each item must be a QuestionBean because bindItem casts every one.
     */
    public UnCompletedReasonAdapter(List list) {
        super(list);
    }

    public UnCompleteHolder createHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as the option chips, so reasons look like checked options.
        View view = ViewUtils.inflateView(parent, R.layout.item_service_better_layout);
        return new UnCompleteHolder(view);
    }

    public void bindHolder(UnCompleteHolder holder, ServiceTemplateBean.QuestionBean bean, int position) {
        Context context = holder.text.getContext();
        String title = bean.text;
        // Always uses the checked style, with a filled background and white text, whatever the
        // bean holds.
        holder.text.setBackgroundResource(R.drawable.solid_main_180_bg);
        holder.text.setTextColor(ColorUtils.getColorValue(context, R.color.white));
        holder.text.setText(title);
    }

    class UnCompleteHolder
            extends ButterKnifeHolder {
        @BindView(R.id.text)
        TextView text;

        public UnCompleteHolder(View view) {
            super(view);
        }
    }
}
