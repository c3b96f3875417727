/*
 * Singleton that reports whether the chat SDK has a stored login, by asking EMClient whether the
 * user logged in before.
 */
package com.sellabex.consumer.achuanxin;

import com.hyphenate.chat.EMClient;

/**
 * 环信登录状态
 */
public class ChatHelper {

    private static ChatHelper instance = new ChatHelper();

    public static ChatHelper getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public interface ContactStateListener {
        void onStateChanged(boolean success);
    }
}
