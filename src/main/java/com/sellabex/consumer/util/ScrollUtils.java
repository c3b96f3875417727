/*
 * Scrolls a NestedScrollView to its bottom after a short delay.
 */
package com.sellabex.consumer.util;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

public class ScrollUtils {
    public static void scrollToBottom(final NestedScrollView scrollView) {
        // The 500 ms delay lets content added just before this call be laid out before fullScroll
        // finds the bottom.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 500);
    }
}
