package com.telvavio.baselib.rx;

import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.http.BaseResponse;
import com.telvavio.baselib.http.exception.ApiException;
import com.telvavio.baselib.http.exception.ErrorHandler;

import d.a.d.e_2;
import d.a.i;

/**
 * Rx便捷操作符
 */
public class RxTransformers {

    /**
     * 业务相关
     */
    public static <T> i<T> extractBody(i<BaseResponse<T>> upstream) {
        return applySchedulers(upstream)
                .a(new e_2<BaseResponse<T>, T>() {
                    @Override
                    public T a(BaseResponse<T> response) throws ApiException {
                        if (!response.isCorrect()) {
                            throw new ApiException(response.getCode(), response.getMessage());
                        }
                        // A failed isCorrect check becomes an ApiException. A null body is
                        // returned as an empty String cast to T without a check.
                        return response.body == null ? (T) "" : response.body;
                    }
                }).b(new e_2<Throwable, i<T>>() {
                    @Override
                    public i<T> a(Throwable throwable) {
                        LogUtils.error("===请求异常原始错误信息==>" + throwable.getMessage());
                        // Every error, including the ApiException above, is logged and replaced by
                        // what ErrorHandler.handle returns.
                        return i.a(ErrorHandler.handle(throwable));
                    }
                });
    }

    /**
     * 处理HttpResponse结果错误
     */
    public static <T> i<BaseResponse<T>> handleResponseErrors(i<BaseResponse<T>> upstream) {
        // This is like extractBody, but it passes on the whole response without checking
        // isCorrect.
        return applySchedulers(upstream).b(new e_2<Throwable, i<BaseResponse<T>>>() {
            @Override
            public i<BaseResponse<T>> a(Throwable throwable) {
                LogUtils.error("===请求异常原始错误信息==>" + throwable.getMessage());
                return i.a(ErrorHandler.handle(throwable));
            }
        });
    }


    /**
     * 线程切换
     */
    public static <T> i<T> applySchedulers(i<T> upstream) {
        // Both public transforms go through this same thread switch before their own steps.
        return upstream.b(d.a.g.a_2.a()) // 请求在异步线程执行
                .a(d.a.a.b.a_2.a()); // 处理请求结果，在主线程
    }
}
