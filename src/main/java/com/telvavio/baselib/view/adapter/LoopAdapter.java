/*
 * Adapter that repeats its list a hundred times; for 4 items the count is 400, and position 9
 * binds item 1 with position 1.
 */
package com.telvavio.baselib.view.adapter;

import java.util.List;

/**
 * @Brief: 可滚动的Adapter
 */
public abstract class LoopAdapter<T,V extends BaseViewHolder> extends BaseListAdapter<T, V> {
    public LoopAdapter(List<T> items) {
        super(items);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() * 100;
    }

    @Override
    public void bindViewHolder(V holder, int position) {
        position = position % items.size();
        bindItem(holder, items.get(position), position);
    }
}
