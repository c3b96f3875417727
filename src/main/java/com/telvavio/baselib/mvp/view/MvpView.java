package com.telvavio.baselib.mvp.view;

/**
 * MvpView基类
 */

public interface MvpView {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 关闭加载中
     */
    void closeLoading();

    /**
     * 处理具体的数据
     */
    void handleView(int tag, Object object);

    /**
     * 处理异常
     */
    void handleError(int tag, int code, String message);
}
