/*
 * Banner view whose every constructor applies the same delay, indicator gravity and style, with
 * refreshData swapping the data and restarting auto-play in one call.
 */
package com.telvavio.baselib.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

import java.util.List;

/**
 * @Brief: 对banner进行封装方便使用
 */
public class DawnBanner<T> extends Banner {
    public DawnBanner(Context context) {
        super(context);
        initBanner();
    }

    public DawnBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBanner();
    }

    public DawnBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner();
    }

    // 初始化banner数据
    private void initBanner() {
        // 设置轮播间隔时间
        setDelayTime(5000);
        // 设置指示器位置
        setIndicatorGravity(6);
        // 设置指示器样式
        setBannerStyle(1);
    }

    /**
     * 刷新数据，加载数据+autoPlay（）
     * @param items 对应数据
     */
    public void refreshData(List<T> items) {
        // Data is replaced before auto-play starts, so playback runs over the new items.
        update(items);
        startAutoPlay();
    }
}
