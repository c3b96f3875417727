/*
 * Shows strings as tags: centred text views with a rounded line background and equal padding on
 * every side, all built in code. Binding only sets the text, and no click handling is attached.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class TagAdapter extends BaseListAdapter<String, BaseViewHolder> {

    /**
     * Padding in pixels, taken from the margin_3 dimension and used for all four sides.
     */
    private int padding;

    public TagAdapter(List<String> items) {
        super(items);

    }

    @Override
    public void bindItem(BaseViewHolder vh, String item, int position) {
        bindTag((TagViewHolder) vh, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public TagViewHolder createHolder(ViewGroup parent, int viewType) {

        // Recomputed for every new view from the parent's resources, so it always matches the
        // current configuration.
        padding = (int) parent.getContext().getResources().getDimension(R.dimen.margin_3);
        TextView tv = new TextView(getViewContext(parent));

        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ColorUtils.getColorValue(getViewContext(parent),
                R.color.font_9));
        tv.setTextSize(12);
        tv.setPadding(padding, padding, padding, padding);
        tv.setBackgroundResource(R.drawable.line_corner_180_bg);
        return new TagViewHolder(tv);
    }

    /**
     * Only the text differs between rows, since every style setting comes from createHolder.
     */
    public void bindTag(TagViewHolder vh, String value, int position) {
        TextView tv = (TextView) vh.itemView;
        tv.setText(value);
    }

    class TagViewHolder extends ButterKnifeHolder {

        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
