package com.sellabex.consumer;

import com.sellabex.consumer.f.share.WeChatApi;
import com.sellabex.consumer.util.MessageUtils;
import com.telvavio.baselib.util.SpUtils;

import java.lang.reflect.Field;

/**
 * Robolectric keeps one class loader for every test, so the app's singletons would carry the last test's
 * application and preferences into the next; a new process starts without them.
 */
public final class AppState {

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
