/*
 * Inflates layouts through the application context, so views get the application theme rather than
 * an activity theme.
 */
package com.sellabex.consumer.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellabex.consumer.ConsumerApp;

/**
 * 使用应用上下文加载布局
 */
public class ViewInflater {
    public static View inflate(int layoutResId, ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true, the view is added to viewGroup and the root is returned instead
        // of the new view.
        View view = LayoutInflater.from(ConsumerApp.getContext()).inflate(layoutResId, viewGroup, attachToRoot);
        return view;
    }
}
