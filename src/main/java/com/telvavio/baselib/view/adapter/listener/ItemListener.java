/*
 * Callback receiving the data of a clicked item.
 */
package com.telvavio.baselib.view.adapter.listener;

/**
 * 通用item点击事件
 */
public interface ItemListener<T> {
    void onItemClick(T data);
}
