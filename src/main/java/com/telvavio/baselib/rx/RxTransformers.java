/*
 * Adds RxJava helpers that put network work on the IO scheduler and deliver results on the Android
 * main thread. extractBody also unwraps BaseResponse into its body and turns a failed response
 * into an ApiException. Both extractBody and handleResponseErrors log any error and replace it
 * with what ErrorHandler.handle returns, so subscribers get the converted exception.
 */
package com.telvavio.baselib.rx;

import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.http.BaseResponse;
import com.telvavio.baselib.http.exception.ApiException;
import com.telvavio.baselib.http.exception.ErrorHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx便捷操作符
 */
public class RxTransformers {

    /**
     * 业务相关
     */
    public static <T> Observable<T> extractBody(Observable<BaseResponse<T>> upstream) {
        // Because applySchedulers runs first, the map and the error handler below run on the main
        // thread.
        return applySchedulers(upstream)
                .map(new Function<BaseResponse<T>, T>() {
                    @Override
                    public T apply(BaseResponse<T> response) throws ApiException {
                        // A response that reports it is not correct becomes an ApiException
                        // carrying its code and message. The error handler below then converts it
                        // like any network error.
                        if (!response.isCorrect()) {
                            throw new ApiException(response.getCode(), response.getMessage());
                        }
                        // RxJava 2 rejects a null return from map, so a null body is emitted as an
                        // empty String cast to T.
                        return response.body == null ? (T) "" : response.body;
                    }
                }).onErrorResumeNext(new Function<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> apply(Throwable throwable) {
                        LogUtils.error("===请求异常原始错误信息==>" + throwable.getMessage());
                        return Observable.error(ErrorHandler.handle(throwable));
                    }
                });
    }

    /**
     * 处理HttpResponse结果错误
     */
    public static <T> Observable<BaseResponse<T>> handleResponseErrors(Observable<BaseResponse<T>> upstream) {
        // Passes the whole BaseResponse through without checking isCorrect; only upstream errors
        // are logged and converted.
        return applySchedulers(upstream).onErrorResumeNext(new Function<Throwable, Observable<BaseResponse<T>>>() {
            @Override
            public Observable<BaseResponse<T>> apply(Throwable throwable) {
                LogUtils.error("===请求异常原始错误信息==>" + throwable.getMessage());
                return Observable.error(ErrorHandler.handle(throwable));
            }
        });
    }


    /**
     * 线程切换
     */
    public static <T> Observable<T> applySchedulers(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()) // 请求在异步线程执行
                .observeOn(AndroidSchedulers.mainThread()); // 处理请求结果，在主线程
    }
}
