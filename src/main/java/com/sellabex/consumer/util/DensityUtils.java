/*
 * Converts dip to pixels using the display density.
 */
package com.sellabex.consumer.util;

import android.content.Context;

import com.sellabex.consumer.ConsumerApp;

/**
 * 单位转换相关工具
 */
public class DensityUtils {
    public static int dipToPx(Context context, float dip) {
        // The density comes from the application context; the context argument is not read.
        float scale = ConsumerApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dip at density 2.75 is 27.5, which gives 28.
        return (int) (dip * scale + 0.5f);
    }
}
