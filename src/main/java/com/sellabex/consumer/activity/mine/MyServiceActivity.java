/*
 * Extends BaseActivity without adding behavior: initView and onClick only call the base versions,
 * initDatas is empty, and getLayoutId returns 0.
 */
package com.sellabex.consumer.activity.mine;

import android.view.View;

import com.sellabex.consumer.activity.BaseActivity;

/**
 * 我的服务界面
 */
public class MyServiceActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return  0;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
