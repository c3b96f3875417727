/*
 * Date and time picker that reports the chosen moment as text through OnPickerSelectedListener,
 * with an empty extra argument.
 */
package com.sellabex.consumer.view.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.TimePickerView;
import com.telvavio.baselib.util.ColorUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.util.DateUtils;

import java.util.Date;

public class DatePicker extends BasePicker {
    /**
     * One flag per wheel in label order, so the seconds wheel is hidden.
     */
    private boolean[] visibleColumns = {true, true, true, true, true, false};
    private String dateFormat = "yyyy-MM-dd HH:mm";

    public DatePicker(Context context, final OnPickerSelectedListener listener) {
        super(context, listener);
        initPicker(context, listener);
    }

    private void initPicker(final Context context, final OnPickerSelectedListener listener) {
        pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    // The format stops at minutes, so a fixed ":00" is appended to give seconds,
                    // e.g. 14:05 becomes 14:05:00.
                    listener.onPickerSelected(DateUtils.formatDate(date, dateFormat) + ":00", "");
                }
            }
        })
                .setSubmitColor(getThemeColor(context))
                .setCancelColor(ColorUtils.getColorValue(context, R.color.font_9))
                .setType(visibleColumns)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setTitleColor(getThemeColor(context))
                .setDecorView((ViewGroup) null)
                .build();
    }

    @Override
    public void show() {
        // Adds nothing to BasePicker.show, which shows only when not already showing.
        super.show();
    }
}
