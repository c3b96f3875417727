/*
 * Single-method callback for running an action that takes no arguments and returns nothing.
 */
package com.sellabex.consumer.listener;

public interface ActionCallback {
    void perform();
}
