/*
 * A ScrollView that takes a touch gesture from its children once the finger has moved vertically
 * farther than the system touch slop. Vertical drags that start on a scrollable child then scroll
 * this view instead.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyRecyclerScrollview extends ScrollView {
    /**
     * Device-scaled slop in pixels, read from ViewConfiguration in every constructor.
     */
    private int touchSlop;
    private int startX;
    private int startY;

    public MyRecyclerScrollview(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyRecyclerScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyRecyclerScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the down point and later moves in one frame,
                // whichever child got the down event.
                startX = (int) e.getRawX();
                startY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // Example: with a 24 px slop, a move 30 px up or down from the down point returns
                // true, and this view takes the rest of the gesture. Horizontal movement alone
                // never does.
                if (Math.abs(moveY - startY) > touchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(e);
    }
}
