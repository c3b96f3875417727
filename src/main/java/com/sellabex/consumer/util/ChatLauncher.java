/*
 * Logs the signed-in app user into the Hyphenate chat client (EMClient), logs out, and builds
 * intents for the chat screen. Login credentials come from UserSession. Login runs asynchronously,
 * and its outcome is only logged, never reported to the caller. shouldOpenChat reads a boolean
 * flag from an incoming intent, so a caller can decide whether to call startChat.
 */
package com.sellabex.consumer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvavio.baselib.util.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellabex.consumer.achuanxin.ChatActivity;
import com.sellabex.consumer.f.share.UserSession;

/**
 * 环信登录/退出，打开聊天界面
 */
public class ChatLauncher {

    public static void init(Activity activity) {
        // Skips login when the chat client already holds a session or when the app user is not
        // logged in, so repeated calls do not start a second login.
        if (EMClient.getInstance().isLoggedInBefore() || !UserSession.getInstance().isLoggedIn(activity)) {
            return;
        }
        // Asynchronous: this returns at once, and success or failure only reaches the log below,
        // with no retry.
        EMClient.getInstance().login(UserSession.getInstance().getAccount(activity),
                UserSession.getInstance().getHxPassword(activity), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        LogUtils.info("==chat==登录成功");
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.error("==chat==登录失败==>" + code + ":" + error);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
    }

    public static void release() {
        // No callback is passed, so the result of the logout is not observed here.
        EMClient.getInstance().logout(true, null);
    }

    public static boolean shouldOpenChat(Intent intent) {
        // A null intent, or one without the "openChat" extra, yields false.
        return intent != null && intent.getBooleanExtra("openChat", false);
    }

    public static void startChat(Context context, String userId, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        // These extra keys must match the ones ChatActivity reads, so rename them in both places
        // together.
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
