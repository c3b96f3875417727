/*
 * Shows a row of labelled icons. Each Integer item is passed as the drawable argument to
 * DrawableUtils.setCompoundDrawable. The label comes from ServiceTypes.getServiceTypeName for the
 * row's position, not from the item. A tap reports the position, boxed as an Integer, to the
 * listener inherited from BaseListAdapter.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.constant.ServiceTypes;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class NumberAdapter extends BaseListAdapter<Integer, BaseViewHolder> {

    public NumberAdapter(List<Integer> items) {
        super(items);
    }

    @Override
    public void bindItem(BaseViewHolder vh, Integer item, int position) {
        bindNumber((TextViewHolder) vh, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Text size and color are fixed once here; bindNumber changes only the icon, the label and the
     * click handler.
     */
    public TextViewHolder createHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(ColorUtils.getColorValue(parent.getContext(), R.color.font_6));
        return new TextViewHolder(tv);
    }

    public void bindNumber(TextViewHolder vh, Integer value, final int position) {
        TextView tv = (TextView) vh.itemView;
        DrawableUtils.setCompoundDrawable(tv,
                value, 1);
        // The label depends only on position, so reordering items moves the icons without moving
        // their labels.
        tv.setText(ServiceTypes.getServiceTypeName(position));

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the position rather than the item, so the receiver has to map it back
                    // to an entry itself.
                    listener.onItemClick(position);
                }
            }
        });
    }

    class TextViewHolder extends ButterKnifeHolder {

        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
