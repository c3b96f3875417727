/*
 * Reads the display width in pixels from the given context's resource display metrics.
 */
package com.telvavio.baselib.util;

import android.content.Context;

/**
 * 屏幕相关工具
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
