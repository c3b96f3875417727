/*
 * Single-wheel picker over a caller's list; the listener gets the chosen item's toString with an
 * empty extra.
 */
package com.sellabex.consumer.view.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telvavio.baselib.util.ColorUtils;
import com.sellabex.consumer.R;

import java.util.List;

public class TextPicker<T> extends BasePicker {
    /**
     * items must stay indexable by the wheel positions, since the result is read from it on
     * selection.
     */
    public TextPicker(final Context context, String title, final List<T> items, final OnPickerSelectedListener listener) {
        super(context, listener);
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    // options1 indexes items directly, since only one wheel is filled.
                    listener.onPickerSelected(items.get(options1).toString(), "");
                }
            }
        })
                .setSubmitColor(getThemeColor(context))
                .setCancelColor(ColorUtils.getColorValue(context, R.color.font_9))
                .setTitleText(title)
                .setTitleColor(getThemeColor(context))
                .build();

        ((OptionsPickerView) pickerView).setPicker(items);
    }
}
