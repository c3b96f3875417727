/*
 * OkHttp interceptor that adds an access_token header to each request passing through it, reading
 * the token anew for every request. addHeader appends, so an access_token header already on the
 * request stays alongside the new one.
 */
package com.sellabex.consumer.api.interceptor;

import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.f.share.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加请求头 access_token
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .addHeader("access_token", UserSession.getInstance().getAccessToken(ConsumerApp.getContext()))
                .build();
        return chain.proceed(request);
    }
}
