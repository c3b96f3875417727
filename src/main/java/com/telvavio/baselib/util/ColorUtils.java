/*
 * Resolves color resource ids into color ints through the Resources of a TextView or a Context.
 */
package com.telvavio.baselib.util;

import android.content.Context;
import android.widget.TextView;

public class ColorUtils {

    /**
     * 设置颜色
     */
    public static void setTextColorRes(TextView view, int textColorRes) {
        // The resource id is resolved to a color int before setting, because setTextColor takes a
        // color value and not an id.
        view.setTextColor(view.getResources().getColor(textColorRes));
    }

    /**
     * 获取颜色值
     */
    public static int getColorValue(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

}
