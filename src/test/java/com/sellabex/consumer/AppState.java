package com.sellabex.consumer;

import android.app.Activity;
import android.content.Context;

import com.sellabex.consumer.f.share.WeChatApi;
import com.sellabex.consumer.util.MessageUtils;
import com.telvavio.baselib.util.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Robolectric keeps one class loader for every test, so the app's singletons would carry the last test's
 * application and preferences into the next; a new process starts without them.
 */
public final class AppState {

    /** A returning user's app, logged out, against the backend as seeded. */
    public static void returningUser() throws Exception {
        reset();
        backend.Server.start();
        backend.Server.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("first_enter", Context.MODE_PRIVATE).edit()
                .putBoolean("first_enter", false).commit();
    }

    /** Logs in from the start through the login screen; returns the screen that then shows. */
    public static Activity logIn(String phone, String password) {
        Start.launch();
        Start.act("type:phone_ed=" + phone);
        Start.act("type:pwd_ed=" + password);
        return Start.act("click:登录");
    }

    public static void reset() throws Exception {
        clear(SpUtils.class, "preferences");
        clear(SpUtils.class, "editor");
        clear(WeChatApi.class, "instance");
        clear(MessageUtils.class, "loadingDialog");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
