/*
 * Holds a lazily built Retrofit client with Gson conversion and RxJava2 call adapters. The base
 * URL and the interceptor list are static settings. Changing either one drops the cached instance,
 * so the next getInstance builds a client with the new settings. Set the URL and interceptors
 * before requesting API interfaces.
 */
package com.telvavio.baselib.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例：先initApiBaseUrl、addHeadInterceptor，再getInstance
 */
public class HttpManager {

    private static String baseUrl;
    private static List<Interceptor> interceptors = new ArrayList<>();
    private static HttpManager instance;

    private Retrofit retrofit;

    /**
     * Reads the static settings at build time; a null baseUrl makes Retrofit's builder throw.
     */
    private HttpManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized void initApiBaseUrl(String url) {
        baseUrl = url;
        // References taken from an earlier instance keep the old client; only later getInstance
        // calls see the new URL.
        instance = null;
    }

    public static synchronized void addHeadInterceptor(Interceptor interceptor) {
        // Interceptors accumulate and are never removed, and adding the same one twice registers
        // it twice.
        interceptors.add(interceptor);
        instance = null;
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public <I> I getAPIInterface(Class<I> apiInterface) {
        // Builds a new proxy on each call; the result can be cached by the caller.
        return retrofit.create(apiInterface);
    }
}
