/*
 * Popup that wraps a province and city picker: on first show it loads the picker in single-select
 * mode, forwards the selection to the listener and then closes.
 */
package com.sellabex.consumer.view.pop;

import android.app.Activity;
import android.content.Context;

import butterknife.BindView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.SelectProvinceAndCityListView;

public class SearchProvinceAndCityPop extends BindingPop {

    @BindView(R.id.select_p_c_view)
    SelectProvinceAndCityListView selectPCView;

    private SelectProvinceAndCityListView.OnProvinceAndCitySelectedListener listener;

    public SearchProvinceAndCityPop(Context context, SelectProvinceAndCityListView.OnProvinceAndCitySelectedListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_select_province_and_city;
    }

    @Override
    public void onFirstShow() {

        // The context is cast to Activity, so this popup must be created with an Activity context
        // or the cast throws ClassCastException.
        selectPCView.load((Activity) getContext(), SelectProvinceAndCityListView.MODE_SINGLE, true);
        selectPCView.setOnProvinceAndCitySelectedListener(new SelectProvinceAndCityListView.OnProvinceAndCitySelectedListener() {
            @Override
            public void onSelected(String province, String city, String registerCode) {
                if (listener != null) {
                    // 选中所有时，取所属省份数值
                    if ("所有".equals(city)) {
                        city = province;
                    }

                    listener.onSelected(province, city, registerCode);
                }

                // The popup closes after every selection, even when no listener was given.
                dismiss();
            }
        });
    }
}
