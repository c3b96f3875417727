/*
 * An RxJava Observer that forwards each stage of a request to an HttpCallBack, tagged with the
 * requestType given at construction. Errors are first converted to an ApiException, which provides
 * a numeric code and a message. onHttpEnd follows both a failure and a normal completion.
 */
package com.telvavio.baselib.http;

import com.telvavio.baselib.http.exception.ApiException;
import com.telvavio.baselib.http.exception.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把请求结果转给HttpCallBack
 */
public class BaseObserver<T> implements Observer<T> {

    private HttpCallBack callBack;
    private int requestType;

    public BaseObserver(HttpCallBack callBack, int requestType) {
        this.callBack = callBack;
        this.requestType = requestType;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callBack.onHttpStart(requestType, d);
    }

    @Override
    public void onNext(T t) {
        callBack.onHttpSuccess(requestType, t);
    }

    @Override
    public void onError(Throwable e) {
        // Any throwable becomes a code and a message here, so callbacks never receive raw
        // exceptions.
        ApiException ex = ErrorHandler.handle(e);
        callBack.onHttpFail(requestType, ex.getCode(), ex.getMessage());
        // RxJava delivers either onError or onComplete, not both, so onHttpEnd runs once per
        // request.
        callBack.onHttpEnd();
    }

    @Override
    public void onComplete() {
        callBack.onHttpEnd();
    }
}
