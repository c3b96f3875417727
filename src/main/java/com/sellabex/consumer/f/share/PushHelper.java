/*
 * Connects the app to the XG push service. init sets the service's access id and key and turns
 * debug off. register binds the device under the user's phone number and sends the resulting token
 * to the app's server. handleClick routes a tapped notification to a link, an order detail screen
 * or the main screen. The instance acts as the MvpView of its ApiRequest, so upload results come
 * back through handleView and handleError, which only log.
 */
package com.sellabex.consumer.f.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telvavio.baselib.mvp.view.MvpView;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.AppConfig;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.bean.request.SendPushTokenRequest;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.order.OrderDetailActivity;
import com.sellabex.consumer.util.LinkHandler;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper implements MvpView {

    private ApiRequest requestSender;

    public PushHelper() {
        requestSender = new ApiRequest(this);
    }

    public static void init() {
        XGPushConfig.enableDebug(ConsumerApp.getContext(), false);
        XGPushConfig.setAccessId(ConsumerApp.getContext(), AppConfig.pushAccessId);
        XGPushConfig.setAccessKey(ConsumerApp.getContext(), "YOUR_XG_ACCESS_KEY");
    }

    public void register(final Context context) {
        // The push account is the phone number kept by UserSession.
        XGPushManager.registerPush(context.getApplicationContext(), UserSession.getInstance().getPhoneNumber(context), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                // The token is stored before the upload so that a later failed registration can
                // still upload it.
                SpUtils.putString(context, ParamKeys.pushDeviceToken, o.toString());
                uploadToken(context, o.toString());
            }

            @Override
            public void onFail(Object o, int code, String msg) {
                LogUtils.info("==TPush====信鸽注册失败,错误码为：" + code + ",错误信息：" + msg);

                // On failure the last stored token, if any, is uploaded again, so the server still
                // gets a token when registration fails.
                String token = SpUtils.getString(context, ParamKeys.pushDeviceToken);
                if (!TextUtils.isEmpty(token)) {
                    uploadToken(context, token);
                }
            }
        });
    }

    private void uploadToken(Context context, String token) {
        SendPushTokenRequest request = new SendPushTokenRequest();
        request.phonenumber = UserSession.getInstance().getPhoneNumber(context);
        request.deviceToken = token;
        requestSender.requestDeviceToken(123, request);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void handleView(int method, Object o) {
        LogUtils.error("==TPush===推送Token上传自己服务器成功===>");
    }

    @Override
    public void handleError(int method, int errCode, String errMsg) {
        LogUtils.error("==TPush===推送Token上传自己服务器失败===>");
    }

    /**
     * linkUrl wins over ticketId: with both present only the link is opened, with neither nothing
     * happens, and content that is not valid JSON opens MainActivity instead.
     */
    public static void handleClick(Context context, XGPushClickedResult result) {
        String customContent = result.getCustomContent();
        try {
            JSONObject json = new JSONObject(customContent);
            String orderId = json.optString("ticketId");
            String url = json.optString("linkUrl");
            if (!TextUtils.isEmpty(url)) {
                LinkHandler.handleLink(context, url);
            } else if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The order id is passed on under the same ticketId key it arrived under.
                intent.putExtra("ticketId", orderId);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            openMain(context);
        }
    }

    public static void openMain(Context context) {
        Intent main = new Intent(context, MainActivity.class);
        context.startActivity(main);
    }
}
