/*
 * Base for the pickers: subclasses assign pickerView, and show, isShowing and dismiss all tolerate
 * it being null.
 */
package com.sellabex.consumer.view.picker;

import android.content.Context;

import com.bigkoo.pickerview.view.BasePickerView;

public abstract class BasePicker {
    public BasePickerView pickerView;

    /**
     * Ignores its arguments; the listener is used by subclasses only.
     */
    public BasePicker(Context context, OnPickerSelectedListener listener) {
    }

    public void show() {
        if (pickerView != null && !isShowing()) {
            pickerView.show();
        }
    }

    public boolean isShowing() {
        return pickerView != null && pickerView.isShowing();
    }

    public void dismiss() {
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
        }
    }

    /**
     * Returns the same fixed value for any context.
     */
    public static int getThemeColor(Context context) {
        return 0xff24AD9D;
    }
}
