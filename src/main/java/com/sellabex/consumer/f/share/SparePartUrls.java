/*
 * Builds URLs for the spare-part web pages and opens the create-requirement and order-detail pages
 * in SparePartActivity.
 */
package com.sellabex.consumer.f.share;

import android.content.Context;

import com.sellabex.consumer.module.order.spare.SparePartActivity;

public class SparePartUrls {

    private static String baseUrl = "https://www.app-host.example/app/sparepart/";

    /**
     * Each URL carries the current time as v, so repeated builds differ, and the page path and
     * token follow the # fragment. Example: path order_detail with order id 42 yields baseUrl +
     * index_c.html?v=<time>#/order_detail?token=<token>&orderId=42.
     */
    private static String buildUrl(Context context, String path) {
        return baseUrl + "index_c.html?v="
                + System.currentTimeMillis()
                + "#/" + path
                + "?token=" + UserSession.getInstance().getAccessToken(context);
    }


    private static String buildCreateRequirementUrl(Context context, String type) {
        // Extra parameters are joined with & because buildUrl has already opened the query after
        // the path.
        return buildUrl(context, "create_requirement") + "&sparepartType=" + type;
    }

    public static String buildOrderListUrl(Context context) {
        return buildUrl(context, "orderlist");
    }

    private static String buildOrderDetailUrl(Context context, String orderId) {
        return buildUrl(context, "order_detail") + "&orderId=" + orderId;
    }

    public static void openCreateRequirement(Context context, String sparePartType) {
        SparePartActivity.start(context, buildCreateRequirementUrl(context, sparePartType));
    }

    public static void openOrderDetail(Context context, String orderId) {
        SparePartActivity.start(context, buildOrderDetailUrl(context, orderId));
    }
}
