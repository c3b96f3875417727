/*
 * A linear layout manager whose smooth scrolling runs at a configurable pace. The first
 * constructor sets the pace, and the other constructors leave it at 35.
 */
package com.sellabex.consumer.view.rv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class SpeedLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds per inch of scroll. Dividing it by the screen density gives milliseconds per
     * pixel, so a larger value scrolls more slowly.
     */
    private float speed = 35f;

    public SpeedLayoutManager(float speed, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.speed = speed;
    }

    public SpeedLayoutManager(Context context) {
        super(context);
    }

    public SpeedLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                               int position) {
        // Replaces the default scroller only to change its per-pixel timing; the target position
        // and the start are handled as usual.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Example: speed 35 at densityDpi 480 gives about 0.073 ms per pixel, so a
                // 1000-pixel scroll takes about 73 ms. At 240 dpi, each pixel takes twice as long.
                return speed / displayMetrics.densityDpi;
            }
         };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
