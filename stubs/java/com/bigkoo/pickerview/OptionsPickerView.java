// Replacement for Android-PickerView's OptionsPickerView: up to three linked NumberPicker wheels; the choice goes to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final OptionsPickerView pickerView;

        public Builder(Context context, OnOptionsSelectListener listener) {
            pickerView = new OptionsPickerView(context, listener);
        }

        public Builder setSubmitColor(int color) {
            pickerView.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            pickerView.cancelColor = color;
            return this;
        }

        public Builder setTitleText(String text) {
            pickerView.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            pickerView.titleColor = color;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            pickerView.layoutRes = res;
            pickerView.customListener = listener;
            return this;
        }

        public OptionsPickerView build() {
            return pickerView;
        }
    }

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    @Override
    public void returnData() {
        if (listener != null) {
            // The view argument is always null in this stub; the library passes the view that was
            // clicked.
            listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }

    @Override
    protected void initWheels() {
        for (int i = 0; i < 3; i++) {
            final int level = i;
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[level] = newVal;
                    for (int j = level + 1; j < 3; j++) {
                        selected[j] = 0;
                    }
                    refresh();
                }
            });
            wheels.addView(pickers[i]);
        }
        refresh();
    }

    private List<?> items(int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1) {
            return options2Items == null || selected[0] >= options2Items.size() ? null : options2Items.get(selected[0]);
        }
        if (options3Items == null || selected[0] >= options3Items.size()) {
            return null;
        }
        List<? extends List<?>> cities = options3Items.get(selected[0]);
        return selected[1] >= cities.size() ? null : cities.get(selected[1]);
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<?> items = items(i);
            if (items == null || items.isEmpty()) {
                selected[i] = 0;
                if (pickers[i] != null) {
                    pickers[i].setVisibility(View.GONE);
                }
                continue;
            }
            selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            if (pickers[i] != null) {
                String[] names = new String[items.size()];
                for (int j = 0; j < names.length; j++) {
                    names[j] = String.valueOf(items.get(j));
                }
                pickers[i].setVisibility(View.VISIBLE);
                pickers[i].setDisplayedValues(null);
                pickers[i].setMinValue(0);
                pickers[i].setMaxValue(names.length - 1);
                pickers[i].setDisplayedValues(names);
                pickers[i].setValue(selected[i]);
            }
        }
    }
}
