/*
 * Auto-advances a RecyclerView every 3000 ms by smoothly scrolling to one position past the first
 * visible item, using the SpeedLayoutManager that the constructor installs. startLoop and stopLoop
 * schedule and cancel the same self-reposting runnable on the view's message queue.
 */
package com.telvavio.baselib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.sellabex.consumer.view.rv.SpeedLayoutManager;

/**
 * 自动循环滚动的RecyclerView，配合LoopAdapter使用
 */
public class LooperRecycleView extends RecyclerView {

    private static final long LOOP_INTERVAL = 3000;

    private SpeedLayoutManager layoutManager;

    private Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getItemCount() > 0) {
                smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1);
            }
            // The task reposts itself even when there is no adapter or the adapter has no items,
            // so the loop runs until stopLoop removes it.
            postDelayed(this, LOOP_INTERVAL);
        }
    };

    public LooperRecycleView(Context context) {
        this(context, null);
    }

    public LooperRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LooperRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new SpeedLayoutManager(context);
        setLayoutManager(layoutManager);
    }

    public void startLoop() {
        // Removing the task first keeps repeated startLoop calls from stacking several loops.
        removeCallbacks(loopTask);
        postDelayed(loopTask, LOOP_INTERVAL);
    }

    public void stopLoop() {
        removeCallbacks(loopTask);
    }
}
