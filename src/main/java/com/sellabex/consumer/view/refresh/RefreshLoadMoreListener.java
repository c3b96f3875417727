package com.sellabex.consumer.view.refresh;

import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;

/**
 * 刷新加载
 * Listener的封装，请阅读SmartRefreshLayout
 */
public interface RefreshLoadMoreListener extends b_2, d_2 {
}
