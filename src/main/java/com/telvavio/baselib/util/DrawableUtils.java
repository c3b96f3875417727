/*
 * Loads drawables with their intrinsic bounds and places one of them on a single side of a
 * TextView.
 */
package com.telvavio.baselib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * TextView四周图片工具
 */
public class DrawableUtils {

    /**
     * 取图片并设好边界，可直接用于setCompoundDrawables
     */
    public static Drawable getDrawable(Context context, int res) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * pos：0左 1上 2右 3下，负数时去掉图片
     */
    public static void setCompoundDrawable(TextView textView, int res, int pos) {
        Drawable[] drawables = new Drawable[4];
        // pos must be 0 to 3 when non-negative; a larger value indexes past the four-slot array.
        if (pos >= 0) {
            drawables[pos] = getDrawable(textView.getContext(), res);
        }
        // The other three slots are null, so any drawable already on another side is removed.
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
