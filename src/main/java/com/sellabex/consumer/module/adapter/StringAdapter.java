/*
 * Shows a plain list of strings as code-built text rows of fixed height with a left inset, and
 * passes the tapped row's string to the listener inherited from BaseListAdapter. It keeps no
 * selection state, so binding only sets the text and the click handler.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class StringAdapter extends BaseListAdapter<String, BaseViewHolder> {

    public StringAdapter(List<String> items) {
        super(items);
    }

    @Override
    public void bindItem(BaseViewHolder vh, String item, int position) {
        bindText((TextViewHolder) vh, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public TextViewHolder createHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // getDimension returns pixels for the current density, truncated here to int.
        int tvHeight = (int) getViewContext(parent)
                .getResources().getDimension(R.dimen.margin_45);

        // Also in pixels, despite its name; it is used for the left padding only, and the other
        // sides stay 0.
        int leftDp = (int) getViewContext(parent)
                .getResources().getDimension(R.dimen.margin_13);

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, tvHeight);

        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(14);
        tv.setPadding(leftDp, 0, 0, 0);
        // Color, size and padding are fixed when the view is created; binding never changes them.
        tv.setTextColor(ColorUtils.getColorValue(parent.getContext(),
                R.color.font_6));
        tv.setLayoutParams(lp);
        return new TextViewHolder(tv);
    }

    public void bindText(TextViewHolder vh, final String value, final int position) {
        TextView tv = (TextView) vh.itemView;
        tv.setText(value);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the string bound to this row, not its position.
                    listener.onItemClick(value);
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
