/*
 * Starts an activity from a custom-scheme URL. The URL host picks the screen, and every query
 * parameter is copied into the intent as a String extra. Any host that is not listed, including a
 * null host, opens MainActivity.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sellabex.consumer.activity.mine.fp.InvoiceDetailActivity;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.home.demand.DemandDetailActivity;
import com.sellabex.consumer.module.order.OrderDetailActivity;
import com.sellabex.consumer.module.order.preview.company.CompanyPreviewActivity;
import com.sellabex.consumer.module.order.preview.engineer.EngineerPreviewActivity;

/**
 * szbb://页面?参数 : orderDetail?ticketId, demandDetail?ticketId, invoiceDetail?invoiceId, engineer?id, company?id, 其他进首页
 */
public class SchemeRouter {

    public static void route(Context context, String url) {
        Uri uri = Uri.parse(url);
        String page = uri.getHost();
        Class<?> target = MainActivity.class;
        if ("orderDetail".equals(page)) {
            target = OrderDetailActivity.class;
        } else if ("demandDetail".equals(page)) {
            target = DemandDetailActivity.class;
        } else if ("invoiceDetail".equals(page)) {
            target = InvoiceDetailActivity.class;
        } else if ("engineer".equals(page)) {
            target = EngineerPreviewActivity.class;
        } else if ("company".equals(page)) {
            target = CompanyPreviewActivity.class;
        }
        Intent intent = new Intent(context, target);
        // Values stay strings, so "ticketId=5" arrives as the String "5". For a repeated key,
        // getQueryParameter returns only the first value.
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        // Required because the context may be the application or a service rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
