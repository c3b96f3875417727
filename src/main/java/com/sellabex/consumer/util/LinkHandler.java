/*
 * Routes a link by scheme: http and https open in the in-app web activity, szbb goes to
 * SchemeRouter, and every other link, including null, is ignored.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.content.Intent;

import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.module.web.H5WebActivity;

/**
 * 处理各链接
 */

public class LinkHandler {
    /**
     * 处理各链接
     *
     * @param context 上下文
     * @param url     链接
     */
    public static void handleLink(Context context, String url) {
        LogUtils.error("==handlerLink==>" + url);

        if (url == null) {
            //链接为空时不予处理
            return;
        }

        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                Intent intent = new Intent(context, H5WebActivity.class);
                // The web activity receives the address in the "url" extra.
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else if (url.startsWith("szbb://")) {
                SchemeRouter.route(context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("==handlerLinkError====>"+e.getMessage());
        }
    }
}
