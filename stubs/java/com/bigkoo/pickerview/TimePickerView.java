// Replacement for Android-PickerView's TimePickerView: NumberPicker wheels for the chosen date fields; the date goes to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];
    private boolean[] type = {true, true, true, true, true, true};
    private String[] labels = new String[6];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final TimePickerView pickerView;

        public Builder(Context context, OnTimeSelectListener listener) {
            pickerView = new TimePickerView(context, listener);
        }

        public Builder setSubmitColor(int color) {
            pickerView.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            pickerView.cancelColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            pickerView.titleColor = color;
            return this;
        }

        public Builder setType(boolean[] type) {
            pickerView.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            pickerView.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Ignored in this stub; in the library it chooses whether labels show only beside the
         * centre item.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /**
         * Ignored in this stub; the library adds the picker to the given view group instead of the
         * activity's decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return pickerView;
        }
    }

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void returnData() {
        if (listener != null) {
            // The view argument is always null in this stub, unlike the library, which passes the
            // clicked view.
            listener.onTimeSelect(date.getTime(), null);
        }
    }

    @Override
    protected void initWheels() {
        for (int i = 0; i < 6; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            NumberPicker picker = new NumberPicker(context);
            if (field == Calendar.MONTH) {
                // Months 0 to 11 show as 1 to 12 (a formatter's first value would show blank).
                picker.setMaxValue(11);
                picker.setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    date.set(Calendar.DAY_OF_MONTH, 1);
                    date.set(field, newVal);
                    if (field != Calendar.DAY_OF_MONTH) {
                        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    updateValues();
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
            if (labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                wheels.addView(label);
            }
        }
        updateValues();
    }

    private void updateValues() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                boolean year = FIELDS[i] == Calendar.YEAR;
                pickers[i].setMinValue(year ? 1900 : date.getActualMinimum(FIELDS[i]));
                pickers[i].setMaxValue(year ? 2100 : date.getActualMaximum(FIELDS[i]));
                pickers[i].setValue(date.get(FIELDS[i]));
            }
        }
    }
}
