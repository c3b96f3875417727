// Stand-in for Tencent XG push's XGPushManager: registration hands a fixed token; a click reaches the app only when one is sent with sendClick.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    private static XGPushClickedResult pendingClick;

    public static void registerPush(Context context, String account) {
        registerPush(context, account, null);
    }

    /**
     * Only posts a fixed token to the callback, while XG's registerPush contacts the push service,
     * which supplies the token.
     */
    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess("xg-standin-token", 0);
                }
            });
        }
    }

    public static void cancelAllNotifaction(Context context) {
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        XGPushClickedResult click = pendingClick;
        pendingClick = null;
        return click;
    }

    public static void sendClick(String customContent) {
        pendingClick = new XGPushClickedResult(customContent, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE);
    }
}
