/*
 * A LinearLayout that builds one child per adapter item by creating and binding a fresh
 * ViewHolder, with no recycling. Every adapter change notice goes through one shared observer,
 * which rebuilds all children. Only one adapter is observed at a time.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 按RecyclerView.Adapter的条目逐个添加子View的LinearLayout
 */
public class ListLinearLayout extends LinearLayout {
    private RecyclerView.Adapter adapter;
    /**
     * Every notice maps to a full rebuild, so a change to a single item still recreates all item
     * views. Any state kept in the old views is lost.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            fillViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            fillViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            fillViews();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            fillViews();
        }
    };

    public ListLinearLayout(Context context) {
        super(context);
    }

    public ListLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Stops the previous adapter's notices from rebuilding this layout after a swap.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must be non-null here; registering the observer on null throws a
        // NullPointerException.
        adapter.registerAdapterDataObserver(observer);
        fillViews();
    }

    private void fillViews() {
        // Views are removed first, so the children always match the current item count in adapter
        // order.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Passes each position's view type, so mixed layouts create the matching holder.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
