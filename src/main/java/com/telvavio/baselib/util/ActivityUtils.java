/*
 * Helpers that color the status bar, choosing light or dark icons from the color's luminance, and
 * that check whether a context is an Activity that is not finishing.
 */
package com.telvavio.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvavio.baselib.R;

/**
 * Activity相关工具
 */
public class ActivityUtils {

    /**
     * 状态栏使用主题色
     */
    public static void setStatusBar(Activity activity) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.main_color));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the window
        // draws the system bar background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // 浅色状态栏用深色图标
        window.getDecorView().setSystemUiVisibility(android.support.v4.graphics.ColorUtils.calculateLuminance(color) > 0.5
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }

    public static boolean isActivityAlive(Context context) {
        // A non-Activity context, such as the application, always counts as not alive.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }
}
