package com.sellabex.consumer.view.refresh;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 刷新加载
 * Listener的封装，请阅读SmartRefreshLayout
 */
public interface RefreshLoadMoreListener extends OnLoadMoreListener, OnRefreshListener {
}
