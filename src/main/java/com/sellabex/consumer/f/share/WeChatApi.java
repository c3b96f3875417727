/*
 * Wraps one shared WeChat SDK handle for webpage sharing, login or binding authorization, and
 * payment. getInstance builds the single instance on first use, and its constructor reads the app
 * id from AppResCache and registers it, so every request goes out through the same registered
 * IWXAPI. Each sending method first calls checkWeChatInstalled and returns after its toast when
 * the client is absent. sendAuth and pay record the outstanding action in pendingAction, which
 * later code reads through isLoginRequest, isBindRequest or isPayRequest and clears with reset.
 */
package com.sellabex.consumer.f.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.PrePayInfoBean;
import com.sellabex.consumer.util.AppResCache;
import com.sellabex.consumer.util.ImageCompressor;
import com.sellabex.consumer.util.MessageUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享类
 */

public class WeChatApi {

    /**
     * Created lazily by the first getInstance call and then reused for the life of the process.
     */
    private static WeChatApi instance;

    public static WeChatApi getInstance() {
        if (instance == null) {
            instance = new WeChatApi();
        }
        return instance;
    }

    /**
     * The initial value is replaced in the constructor, and the replaced id is the one both
     * createWXAPI and registerApp receive.
     */
    private String appId = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    // 0: 登录授权, 1: 绑定授权, 2: 支付, -1: 无
    private int pendingAction = -1;
    /**
     * Written only through setPending and cleared by reset; nothing else in this class reads it,
     * so its meaning is set by callers.
     */
    private boolean pending;

    private WeChatApi() {
        // Uses the application context, so the long-lived singleton keeps no reference to an
        // Activity.
        this.appId = new AppResCache(ConsumerApp.getInstance()).getWechatAppId();
        api = WXAPIFactory.createWXAPI(ConsumerApp.getInstance(), this.appId);
        // Registering once here means every later sendReq in this class is sent under the same app
        // id.
        api.registerApp(appId);
    }

    public void login() {
        sendAuth(0);
    }

    public void authForBinding() {
        sendAuth(1);
    }

    /**
     * @param webpageUrl  点击后所打开的页面
     * @param title   分享标题
     * @param description 分享内容
     * @param scene 分享的目标场景
     *             可选值：
     *             WXSceneSession          聊天界面
     *             WXSceneTimeline         朋友圈
     *             WXSceneFavorite         收藏
     */
    public void shareWebpage(String webpageUrl, String title, String description, int scene) {
        //检查是否安装
        if (!checkWeChatInstalled()) {
            // Nothing is sent; checkWeChatInstalled has already shown the toast.
            return;
        }

        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        //设置预览缩略图
        int imageSize = 150;
        // Decodes the bundled share icon, scales it to 150 by 150 with filtering, recycles the
        // decoded original, and stores the scaled bitmap as PNG bytes for the preview.
        Bitmap thumb = BitmapFactory.decodeResource(ConsumerApp.getInstance().getResources(), R.drawable.img_share_icon);
        Bitmap thumbScaled = Bitmap.createScaledBitmap(thumb, imageSize, imageSize, true);
        thumb.recycle();
        msg.thumbData = ImageCompressor.bitmapToPngBytes(thumbScaled, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is the type followed by the current millisecond time; for a time of 123456 it
        // would be "webpage123456".
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;

        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type gives only the timestamp. Two calls in the same millisecond with the same
        // type get identical tags.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //调起微信支付
    public void pay(PrePayInfoBean prePayResult) {
        if (!checkWeChatInstalled()) {
            return;
        }
        //记录此时的操作
        this.pendingAction = 2;

        // Every field is copied directly from prePayResult, including the signature; nothing is
        // computed on the device.
        PayReq req = new PayReq();
        //注册APP_ID
        req.appId  = prePayResult.appid;
        //商户号
        req.partnerId = prePayResult.partnerid;
        //预支付id
        req.prepayId = prePayResult.prepayid;
        //扩展字段
        req.packageValue = prePayResult.wPackage;
        //随机字符串
        req.nonceStr = prePayResult.noncestr;
        //时间戳
        req.timeStamp = prePayResult.timestamp;
        //签名
        req.sign = prePayResult.paySign;

        api.sendReq(req);
    }

    //发起授权
    private void sendAuth(final int action) {
        if (!checkWeChatInstalled()) {
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        api.sendReq(req);

        // Set after the request is sent and only when the client is installed; the early return
        // above leaves the previous value in place.
        pendingAction = action;
    }

    public boolean checkWeChatInstalled() {
        boolean isValid = true;
        // When the client is missing, a toast is shown through the application context and false
        // is returned, which the callers in this class treat as "send nothing".
        if (!api.isWXAppInstalled()) {
            MessageUtils.showToast(ConsumerApp.getInstance(), "\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef\uff01");
            isValid = false;
        }
        return isValid;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * These checks compare against the codes 0, 1 and 2 listed above pendingAction; after reset
     * sets -1, all three return false.
     */
    public boolean isLoginRequest() {
        return pendingAction == 0;
    }

    public boolean isBindRequest() {
        return pendingAction == 1;
    }

    public boolean isPayRequest() {
        return pendingAction == 2;
    }

    /**
     * Clears the recorded action and the pending flag together.
     */
    public void reset() {
        this.pendingAction = -1;
        setPending(false);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }
}
