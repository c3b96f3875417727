/*
 * Base RecyclerView adapter that holds the item list and listener and sends every bind through
 * bindViewHolder into the subclass's bindItem. A null or empty list, or a position past its end,
 * reaches bindItem with a null item, which FooterAdapter uses for its extra row.
 */
package com.telvavio.baselib.view.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavio.baselib.view.adapter.listener.ItemListener;

import java.util.List;

/**
 * @Brief: RecyclerView.Adapter的基类
 */
public abstract class BaseListAdapter<T,V extends BaseViewHolder> extends RecyclerView.Adapter {
    protected Context context; // 上下文
    protected List<T> items; // 数据
    protected ItemListener<T> listener; //事件

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: every holder this adapter creates must be a V.
        bindViewHolder((V) holder, position);
    }

    public void bindViewHolder(V holder, int position) {
        // The size check lets an adapter report more rows than the list holds; those rows bind
        // with a null item and leave context unchanged.
        if (items == null || items.size() <= 0 || position >= items.size()) {
            bindItem(holder, null, position);
        } else {
            T item = items.get(position);
            // context is refreshed from the bound view, so it stays null until the first real item
            // binds.
            context = holder.itemView.getContext();
            bindItem(holder, item, position);
        }
    }

    /**
     * 用于绑定在onBindViewHolder中直接绑定数据
     * @param holder
     * @param item 对应数据
     * @param position 对应Viewholder角标
     */
    public abstract void bindItem(V holder, T item, int position);

    /**
     * 设置事件监听
     * @param listener
     */
    public void setItemListener(ItemListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public Context getHolderContext(@NonNull V holder) {
        return holder.itemView.getContext();
    }

    public Context getViewContext(@NonNull View view) {
        return view.getContext();
    }

    public int getColor(@NonNull V holder, @ColorRes int c) {
        return holder.itemView.getResources().getColor(c);
    }
}
