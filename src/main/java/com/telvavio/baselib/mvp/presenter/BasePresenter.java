/*
 * Forwards HTTP callbacks to an MvpView held through a weak reference. onHttpStart records the
 * request's Disposable and shows loading. onHttpSuccess hands the result to handleView, and
 * onHttpFail closes loading and reports the error. detach disposes every recorded request and
 * drops the view. After that, getView returns null and the view-facing callbacks do nothing.
 */
package com.telvavio.baselib.mvp.presenter;

import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.http.HttpCallBack;
import com.telvavio.baselib.http.HttpManager;
import com.telvavio.baselib.mvp.view.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 基类Presenter
 */

public class BasePresenter implements HttpCallBack {

    /**
     * The latest request's handle; every started request is also tracked so detach releases them all.
     */
    private Disposable disposable;
    /**
     * Collects every Disposable seen in onHttpStart, so that clear in detach can dispose all
     * requests still running and not just the latest one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The reference is weak so the presenter does not keep the view alive. getView returns null
     * after detach or after the view is collected.
     */
    private WeakReference<MvpView> viewRef;

    /**
     * 创建Service
     */
    protected <I> I createApi(Class<I> apiInterface) {
        // Builds the API interface through the HttpManager singleton; subclasses call this to get
        // a service to issue requests with.
        return HttpManager.getInstance().getAPIInterface(apiInterface);
    }

    public BasePresenter(MvpView view) {
        viewRef = new WeakReference<>(view);
    }

    public MvpView getView() {
        if (viewRef == null) return null;

        return viewRef.get();
    }

    @Override
    public void onHttpStart(int requestType, Disposable disposable) {
        this.disposable = disposable;
        // A null disposable is still stored as the latest handle but is not added to the
        // composite.
        if (disposable != null) disposables.add(disposable);
        if (null != getView()) getView().showLoading();
    }

    @Override
    public void onHttpSuccess(int requestType, Object entry) {
        // Unlike onHttpFail, this path does not call closeLoading.
        if (null != getView()) {
            //通过requestType可以判断是哪一个接口请求成功
            getView().handleView(requestType, entry);
        } else {
            LogUtils.error("==view已经销毁===getView()==>" + getView() + "====tag==>" + requestType);
        }
    }

    @Override
    public void onHttpFail(int requestType, int errorCode, String message) {
        if (null != getView()) {
            getView().closeLoading();
            getView().handleError(requestType, errorCode, message);
        }
    }

    @Override
    public void onHttpEnd() {
    }

    /**
     * Disposes the latest request, then clears the composite, which disposes the rest. Nulling
     * viewRef makes a second call a no-op.
     */
    public void detach() {
        if (viewRef != null) {
            if (disposable != null) disposable.dispose();
            disposables.clear();
            viewRef.clear();
            viewRef = null;
        }
    }

}
