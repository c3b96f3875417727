/*
 * Hides, toggles or shows the soft keyboard, and scrolls a layout so a chosen view stays above the
 * keyboard. Both scroll helpers attach a global layout listener. It treats a gap of more than 100
 * px between the root view height and the visible frame bottom as the keyboard being open.
 * scrollOnKeyboardShow acts on the next layout pass only; scrollOnKeyboardShowOrReset keeps
 * reacting and scrolls back to 0 when the keyboard closes.
 */
package com.telvavio.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具
 */
public class KeyboardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the focused view, so nothing happens when the activity
        // has no focus.
        if (imm != null && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With showFlags 0 and HIDE_NOT_ALWAYS, this shows the keyboard if it is hidden and
            // hides it if it is shown.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 拉起软键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested before showSoftInput, because the input method only shows for the
            // view that has focus.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 软键盘弹出时触发一次滚动，使触发点的View不被键盘遮挡
     *
     * @param view 顶级布局
     * @param bt   触发点的View
     */
    public static void scrollOnKeyboardShow(final View view, final View bt) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        view.getWindowVisibleDisplayFrame(r);

                        int screenHeight = view.getRootView().getHeight();
                        // Example: root height 1920 and r.bottom 1100 give a difference of 820,
                        // which is over 100, so the keyboard counts as open. If bt's bottom is
                        // 1300, distance is 200 and the view scrolls to y 200.
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 100) {
                            int distance = bt.getBottom() - r.bottom;
                            //如果预定 要键盘的点在r键盘顶部，推上去
                            if (distance > 0) view.scrollTo(0, distance);
                        }
                        // 注销，只执行1次
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * The listener is never removed, so it runs on every layout pass of this view tree for as long
     * as the tree lives.
     */
    public static void scrollOnKeyboardShowOrReset(final View view, final View bt) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        view.getWindowVisibleDisplayFrame(r);

                        int screenHeight = view.getRootView().getHeight();
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > 100) {
                            int distance = bt.getBottom() - r.bottom;
                            //如果预定 要键盘的点在r键盘顶部，推上去
                            if (distance > 0) view.scrollTo(0, distance);
                        } else {
                            // A difference of 100 px or less counts as the keyboard being closed,
                            // and the layout returns to its unscrolled position.
                            view.scrollTo(0, 0);
                        }
                    }
                });
    }

}
