/*
 * Points the shared HttpManager at the API base address, attaches a HeaderInterceptor to outgoing
 * requests, and defines three integer request codes.
 */
package com.sellabex.consumer.api;

import com.telvavio.baselib.http.HttpManager;
import com.sellabex.consumer.api.interceptor.HeaderInterceptor;

public class ApiConfig {
    public static void init() {
        // 初始化Api的地址
        HttpManager.initApiBaseUrl("https://api.service.example/");

        // 添加请求头
        HttpManager.addHeadInterceptor(new HeaderInterceptor());
    }

    public static class RequestCodes {
        public static int typeFirst = 2001;
        public static int typeSecond = 2002;
        public static int typeThird = 2003;
    }
}
