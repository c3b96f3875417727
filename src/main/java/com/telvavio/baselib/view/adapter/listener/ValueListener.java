/*
 * Callback receiving data together with an extra value of type O.
 */
package com.telvavio.baselib.view.adapter.listener;

/**
 * 带有数据和附加值的事件
 */
public interface ValueListener<T,O> {
    void onValueChange(T data, O objeect);
}
