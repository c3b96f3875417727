/*
 * Customizes the app bar's coordinator behavior to stop fling-driven nested scrolling at the ends
 * of the bar's range. The context constructor puts its own OverScroller into the inherited
 * scroller field, so onNestedPreScroll can abort a running bar fling when a new nested scroll
 * begins. Non-touch scrolls from the target are stopped once the bar is fully expanded or fully
 * collapsed, both before super handles a pre-scroll and after super handles a scroll.
 */
package com.sellabex.consumer.view.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private OverScroller mScroller;

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor installs the scroller; with the no-argument one mScroller stays
        // null and the abort step in onNestedPreScroll is skipped.
        getParentScroller(context);
    }

    // Injects our own scroller into the grandparent behavior so a running fling can be aborted
    private void getParentScroller(Context context) {
        if (mScroller == null) {

            this.mScroller = new OverScroller(context);

            try {
                // Reaches the field two class levels above this one; any reflection failure is
                // swallowed, leaving the inherited scroller in place.
                Field declaredField = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
                declaredField.setAccessible(true);
                declaredField.set(this, mScroller);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        if (mScroller != null && this.mScroller.computeScrollOffset()) {
            this.mScroller.abortAnimation();
        }

        // Offset 0 means the bar is fully expanded, so a fling from the target is halted here
        // before super sees it.
        if (type == ViewCompat.TYPE_NON_TOUCH && this.getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        ev.getActionMasked();

        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int topAndBottomOffset = this.getTopAndBottomOffset();
            // && binds tighter than ||, so this stops on negative dy at offset 0 or positive dy at
            // offset -range; e.g. range 300, offset -300, dy 15 stops the fling.
            if (dy < 0 && topAndBottomOffset == 0 || dy > 0 && topAndBottomOffset == -child.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }

    }
}
