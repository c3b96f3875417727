/*
 * Bridge object whose annotated methods a web page in DCWebView calls from JavaScript to reach
 * native features. These features are sharing, sending the user's credentials, picking a time,
 * address or photo, showing contacts, reporting errors and starting payment. Most handlers that
 * show dialogs or call back into the page post their work to the activity's UI thread with
 * runOnUiThread. Results go back to the page through webView.callJsMethod with a fixed or
 * page-supplied function name. The share dialog and the time picker are created on first use and
 * kept in fields, so later calls reuse them.
 */
package com.sellabex.consumer.bean.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.view.imagepicker.ImagePicker;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.OrderContactBean;
import com.sellabex.consumer.bean.request.order.pay.PrePayInfoRequest;
import com.sellabex.consumer.f.share.SparePartUrls;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.home.demand.address.SelectAddressActivity;
import com.sellabex.consumer.module.order.pay.PayActivity;
import com.sellabex.consumer.view.DCWebView;
import com.sellabex.consumer.view.imagepicker.ImagePickHelper;
import com.sellabex.consumer.view.picker.DatePicker;
import com.sellabex.consumer.view.picker.OnPickerSelectedListener;
import com.sellabex.consumer.view.dialog.OrderContactListDialog;
import com.sellabex.consumer.view.dialog.ShareBoardDialog;

import java.util.List;

public class H5Interface {

    /**
     * Host screen that every bridge call uses for dialogs, toasts, navigation and finishing.
     */
    private DCBaseActivity activity;

    /**
     * Request code sent along when the address picker is launched, so the host can tell that
     * result apart from others.
     */
    private final int CODE_TO_CHOOSEADDRESSACTIVITY = 9;

    /**
     * Shared by both share methods, so a later share fills in and shows the same dialog again.
     */
    private ShareBoardDialog shareBoardDialog;

    private DCWebView webView;

    /**
     * Built on the first selectServiceTime call and reused after that, so its listener and target
     * JS function are fixed from then on.
     */
    private DatePicker timePicker;

    public H5Interface(DCBaseActivity activity, DCWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void backToUserCenter() {
        LogUtils.error("===backToUserCenter=======>");
        //跳转页面逻辑
        activity.finish();
    }

    /**
     * Puts the invitation number, source CONSUMER and the current time in millis into the invite
     * URL. The timestamp makes every shared link different, and the title and content given by the
     * page become the share text.
     */
    @JavascriptInterface
    public void goTobangbangInviteWithCodeWithResultWithTitle(String invitationNo, final String title, final String content) {
        LogUtils.error("==js=goTobangbangInvite===code====>" + invitationNo);
        LogUtils.error("==js=goTobangbangInvite====title===>" + title);
        LogUtils.error("==js=goTobangbangInvite====content===>" + content);
        final String webShareUrl = "https://www.consumer-app.example/app/friend-invite?invitationNo=" + invitationNo + "&source=CONSUMER&v=" + System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareBoardDialog == null) {
                    shareBoardDialog = new ShareBoardDialog(activity);
                }
                shareBoardDialog.setShareContent(webShareUrl, title, content);
                shareBoardDialog.show();
            }
        });
    }

    /**
     * The suffix starts with "&", so it joins an existing query string, for example "/p?id=7"
     * becomes "/p?id=7&source=CONSUMER".
     */
    @JavascriptInterface
    public void h5Share(final String shareUrl, final String title, final String content) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shareBoardDialog == null) {
                    shareBoardDialog = new ShareBoardDialog(activity);
                }
                shareBoardDialog.setShareContent(shareUrl + "&source=CONSUMER", title, content);
                shareBoardDialog.show();
            }
        });
    }

    /**
     * 向js端发送用户信息
     */
    @JavascriptInterface
    public void getUserInfo() {
        // The token and user id are read at call time and sent to the page's sendUserInfo function
        // with the fixed client type "CONSUMER".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String access_token = UserSession.getInstance().getAccessToken(activity);
                String user_id = UserSession.getInstance().getUserId(activity);
                webView.callJsMethod("sendUserInfo", access_token, user_id, "CONSUMER");
            }
        });
    }

    /**
     * 选择服务时间
     */
    @JavascriptInterface
    public void selectServiceTime() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the soft keyboard first so the picker is not covered by it.
                KeyboardUtils.hideKeyboard(activity);
                if (timePicker == null) {
                    timePicker = new DatePicker(activity, new OnPickerSelectedListener() {
                        @Override
                        public void onPickerSelected(String value, String value1) {
                            // Only the first selected value is sent to the page, and the second is
                            // ignored.
                            webView.callJsMethod("getSelectServiceTime", value);
                        }
                    });
                }
                timePicker.show();
            }
        });
    }

    /**
     * 选择服务位置
     */
    @JavascriptInterface
    public void selectServiceLocation() {
        // Starts the address picker with an empty bundle and request code 9, and nothing is sent
        // back to the page from here.
        KeyboardUtils.hideKeyboard(activity);
        Bundle b = new Bundle();
        activity.goTo(SelectAddressActivity.class, CODE_TO_CHOOSEADDRESSACTIVITY, b);
    }

    /**
     * 选择服务照片
     */
    @JavascriptInterface
    public void selectServicePhoto(final String methodName) {
        // The page names the JS function to call back, and it receives the local file path of the
        // picked image, not its URI.
        KeyboardUtils.hideKeyboard(activity);
        ImagePickHelper.pickImage(activity, false, new ImagePicker.PickCallback() {
            @Override
            public void onImagePick(String imageUri, String imagePath) {
                webView.callJsMethod(methodName, imagePath);
            }
        });
    }

    /**
     * 联系
     */
    @JavascriptInterface
    public void contact(String value) {
        // The value must be a JSON array of contacts. Both an empty string and an array that
        // parses to an empty list show the "no contact info" toast instead of the dialog.
        if (TextUtils.isEmpty(value)) {
            MessageUtils.showToast(activity, "暂无联系方式");
        } else {
            final List<OrderContactBean> beans = com.alibaba.fastjson.JSON.parseArray(value, OrderContactBean.class);
            if (ListUtils.isEmpty(beans)) {
                MessageUtils.showToast(activity, "暂无联系方式");
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new OrderContactListDialog(activity, beans).show();
                    }
                });
            }
        }
    }

    /**
     * 跳转订单详情
     */
    @JavascriptInterface
    public void toOrderDetail(String value) {
        // Passes the page's value straight to SparePartUrls to open the order detail screen.
        SparePartUrls.openOrderDetail(activity, value);
    }

    /**
     * wap页面返回错误信息
     */
    @JavascriptInterface
    public void onApiError(String error) {
        // Only the exact string "401" is treated as an expired login and handed to handleError
        // with -100, 401 and a re-login message. Any other value, including an empty one, gets the
        // generic failure toast.
        if (TextUtils.isEmpty(error)) {
            MessageUtils.showToast(activity, "请求失败");
        } else {
            if ("401".equals(error)) {
                activity.handleError(-100, 401, "登录失效，请重新登录");
            } else {
                MessageUtils.showToast(activity, "请求失败");
            }
        }
    }

    /**
     * wap页面 onPublishSuccess
     *
     */
    @JavascriptInterface
    public void onPublishSuccess() {
        // Closes the host screen once the page reports that publishing succeeded.
        activity.finish();
    }

    /**
     * wap页面 payOrder
     *
     */
    @JavascriptInterface
    public void payOrder(String outTradeNo, String totalFee, String orderProductNo, String outTradeType) {
        // Builds a plain (non-append) pre-pay request from the page's values. tradeType is left
        // unset, and the request goes to PayActivity with an empty third argument.
        PrePayInfoRequest request = new PrePayInfoRequest();
        request.outTradeNo = outTradeNo;
        request.totalFee = totalFee;
        request.outTradeType = outTradeType;
        request.isAppendFee = "0";
        PayActivity.start(activity, request, "");
    }
}
