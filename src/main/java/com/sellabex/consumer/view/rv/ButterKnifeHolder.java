/*
 * A base view holder whose initView binds the subclass's annotated fields to the item view through
 * ButterKnife, with the holder itself as the target.
 */
package com.sellabex.consumer.view.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.telvavio.baselib.view.adapter.BaseViewHolder;

/**
 * 使用ButterKnife绑定控件的ViewHolder
 */
public abstract class ButterKnifeHolder extends BaseViewHolder {
    public ButterKnifeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View v) {
        ButterKnife.bind(this, v);
    }
}
