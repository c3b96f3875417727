/*
 * Callbacks for the request lifecycle. requestType lets one implementer tell apart several
 * requests running at the same time.
 */
package com.telvavio.baselib.http;

import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调
 */
public interface HttpCallBack {

    void onHttpStart(int requestType, Disposable d);

    void onHttpSuccess(int requestType, Object entry);

    void onHttpFail(int requestType, int errorCode, String message);

    void onHttpEnd();
}
