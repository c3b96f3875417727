/*
 * Shows search-history strings as rows inflated from item_search_history_layout. Binding sets each
 * row's text and background, and a tap passes the row's string to the listener inherited from
 * BaseListAdapter when one is set.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(List<String> items) {
        super(items);
    }

    @Override
    public void bindItem(BaseViewHolder vh, String item, int position) {
        bindHistory((HistoryViewHolder) vh, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because bindHistory casts itemView to one.
        View view = ViewUtils
                .inflateView(parent, R.layout.item_search_history_layout);

        return new HistoryViewHolder(view);
    }

    public void bindHistory(HistoryViewHolder vh, final String value, final int position) {
        TextView tv = (TextView) vh.itemView;
        tv.setText(value);
        // Set on every bind rather than once in createHolder, so each row gets this background
        // whatever the inflated layout declares.
        tv.setBackgroundResource(R.drawable.solid_line_color_180_bg);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the string captured at bind time, so the listener receives the text
                    // rather than a position.
                    listener.onItemClick(value);
                }
            }
        });
    }

    class HistoryViewHolder extends ButterKnifeHolder {

        public HistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
