/*
 * Two-wheel picker for a quality period: the first wheel picks a unit bean, the second an entry
 * from that unit's list loaded from string arrays. The data lives in static lists shared by all
 * instances and is filled only when empty, so later pickers reuse it. A custom layout supplies
 * cancel and submit buttons, and the chosen entry and its unit type go to the listener.
 */
package com.sellabex.consumer.view.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.telvavio.baselib.util.ColorUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.DateBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QualityPeriodPicker extends BasePicker {

    /**
     * Second-wheel lists, kept in the same order as periodBeans so index options1 means the same
     * unit in both.
     */
    private static ArrayList<List<String>> periodOptions = new ArrayList<>();
    private static ArrayList<DateBean> periodBeans = new ArrayList<>();

    public QualityPeriodPicker(Context context, final OnPickerSelectedListener listener) {
        super(context, listener);
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Reads the entry from the bean rather than periodOptions; both hold the same list
                // at each index, so the result matches the wheel.
                String date = periodBeans.get(options1).getDate().get(options2);
                String type = periodBeans.get(options1).getType();

                if (listener != null) {
                    listener.onPickerSelected(date, type);
                }
            }
        })
                .setLayoutRes(R.layout.quality_period_pickerview_options, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView ivCancel = view.findViewById(R.id.btnCancel);
                        TextView tvSubmit = view.findViewById(R.id.btnSubmit);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After dismissing, returnData passes the current wheel positions
                                // to the select listener above.
                                dismiss();
                                ((OptionsPickerView) pickerView).returnData();
                            }
                        });
                    }
                })
                .setSubmitColor(getThemeColor(context))
                .setCancelColor(ColorUtils.getColorValue(context, R.color.font_9))
                .setTitleColor(getThemeColor(context))
                .build();
        // The static data survives between instances, so this guard keeps the three beans from
        // being added again.
        if (periodBeans.size() == 0 || periodOptions.size() == 0) {
            initData(context);
        }
        applyData();
    }

    private void initData(Context context) {
        List<String> days = Arrays.asList(context.getResources().getStringArray(R.array.quality_period_day));
        List<String> months = Arrays.asList(context.getResources().getStringArray(R.array.quality_period_month));
        List<String> years = Arrays.asList(context.getResources().getStringArray(R.array.quality_period_year));

        // The order here fixes the first-wheel indexes: 0 is 日, 1 is 月, 2 is 年.
        DateBean dateBean = new DateBean();
        dateBean.setType("日");
        dateBean.setDate(days);
        periodBeans.add(dateBean);

        dateBean = new DateBean();
        dateBean.setType("月");
        dateBean.setDate(months);
        periodBeans.add(dateBean);

        dateBean = new DateBean();
        dateBean.setType("年");
        dateBean.setDate(years);
        periodBeans.add(dateBean);

        // Added in the same order as the beans above.
        periodOptions.add(days);
        periodOptions.add(months);
        periodOptions.add(years);
    }

    private void applyData() {
        ((OptionsPickerView) pickerView).setPicker(periodBeans, periodOptions);
        ((OptionsPickerView) pickerView).setSelectOptions(0, 0, 0);
    }
}
