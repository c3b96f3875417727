// Stand-in for easeui's HxShareUtils: chat contact details kept in shared preferences.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class HxShareUtils {
    private static final String NAME = "hx_share";

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
