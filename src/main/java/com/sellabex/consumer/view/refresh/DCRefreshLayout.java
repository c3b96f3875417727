/*
 * Extends SmartRefreshLayout so that every constructor turns off overscroll bounce and drag. It
 * also adds helpers that end refresh and load-more together and register one listener for both
 * events.
 */
package com.sellabex.consumer.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 自定义刷新加载控件
 */
public class DCRefreshLayout extends SmartRefreshLayout {



    public DCRefreshLayout(Context context) {
        super(context);
        initView();
    }

    public DCRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DCRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor calls this after super, so the parent is fully built before its options
     * change. Both the view's own overscroll mode and the library's bounce and drag flags are
     * switched off.
     */
    private void initView() {
        //禁用越界回弹
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setEnableOverScrollBounce(false);
        setEnableOverScrollDrag(false);
    }

    /**
     * 刷新结束,加载更多结束
     */
    public void finishRefreshAndLoadMore() {
        finishRefresh();
        finishLoadMore();
    }

    /**
     * 同时设置刷新与加载更多的监听
     */
    public void setOnRefreshAndLoadMoreListener(RefreshLoadMoreListener listener) {
        // RefreshLoadMoreListener extends both listeners, so the same object is passed twice.
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }



}
