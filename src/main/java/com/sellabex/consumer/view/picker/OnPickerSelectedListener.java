/*
 * Callback for picker results: display text plus an extra code, type or empty string.
 */
package com.sellabex.consumer.view.picker;

public interface OnPickerSelectedListener {
    void onPickerSelected(String content, String extra);
}
