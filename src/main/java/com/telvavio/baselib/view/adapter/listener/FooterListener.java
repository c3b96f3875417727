/*
 * Item click listener that also reports clicks on a footer value.
 */
package com.telvavio.baselib.view.adapter.listener;

/**
 * 包含底部的item事件
 */
public interface FooterListener<T,F> extends ItemListener<T> {
    void onFooterClick(F footer);
}
