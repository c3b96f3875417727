/*
 * A RecyclerView with fixed size and nested scrolling off that a caller can force, through
 * setIntercept, to claim every touch gesture.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NestRecyclerView extends RecyclerView {
    private boolean intercepting;

    public NestRecyclerView(Context context) {
        super(context);
        initView();
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NestRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setHasFixedSize(true);
        // With nested scrolling off, its scrolls are not passed on to a nested-scrolling parent.
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While intercepting is true, each event goes to this view's own touch handling and its
        // item views get none. Otherwise the base logic decides.
        if (intercepting) return true;
        return super.onInterceptTouchEvent(e);
    }

    public void setIntercept(boolean intercept) {
        this.intercepting = intercept;
    }
}
