/*
 * Holder base that hands the item view to initView during construction, so subclasses look up
 * child views once per holder.
 */
package com.telvavio.baselib.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Brief: RecyclerView.ViewHolder的封装类
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Runs before subclass field initializers, which would overwrite any field initView sets
        // that also has an initializer.
        initView(itemView);
    }

    /**
     * 用于在构造函数中初始化view
     * @param itemView
     */
    public abstract void initView(View itemView);

}
