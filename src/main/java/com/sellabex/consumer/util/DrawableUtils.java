/*
 * Recolors a view's GradientDrawable background in place and returns it.
 */
package com.sellabex.consumer.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DrawableUtils {
    public static GradientDrawable tintBackground(View view, int color) {
        // mutate gives this view its own drawable state, so other views sharing the background
        // keep their color; a non-gradient background throws ClassCastException.
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setColor(color);
        return background;
    }
}
