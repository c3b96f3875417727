/*
 * Three-level province, city and area picker that fetches its data from AreaDataManager when
 * constructed. A loading dialog covers the request, and on success the picker copies the lists
 * into its own fields, hands them to the options view and shows itself, so callers need not call
 * show. On selection it reports a slash-joined name path and the code of the deepest chosen level.
 */
package com.sellabex.consumer.view.picker;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.telvavio.baselib.util.ColorUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.province.AreaBean;
import com.sellabex.consumer.bean.province.CityBean;
import com.sellabex.consumer.bean.province.ProvinceBean;
import com.sellabex.consumer.f.share.AreaDataManager;
import com.sellabex.consumer.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AreaPicker extends BasePicker {
    /**
     * Created lazily when the request starts; stays null if it never starts, which the dismiss
     * checks allow for.
     */
    private LoadingDialog loadingDialog;
    private ArrayList<ProvinceBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();

    public AreaPicker(final Activity activity, final OnPickerSelectedListener listener) {
        super(activity, listener);
        pickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Areas are indexed like cities, by province then city; a city's area list may be
                // empty.
                List<AreaBean> area = areas.get(options1).get(options2);
                String code, content;

                // With areas, e.g. options (1, 2, 0) gives provinces[1]/cities[1][2]/area 0 and
                // that area's code; without areas the text stops at the city and the city's code
                // is used.
                if (area.size() > 0) {
                    AreaBean areaBean = area.get(options3);
                    content = provinces.get(options1).name + "/" + cities.get(options1).get(options2).name +
                            "/" + areaBean.name;
                    code = areaBean.code;
                } else {
                    content = provinces.get(options1).name + "/" + cities.get(options1).get(options2).name;
                    code = cities.get(options1).get(options2).code;
                }

                if (listener != null) {
                    listener.onPickerSelected(content, code);
                }
            }
        })
                .setSubmitColor(getThemeColor(activity))
                .setCancelColor(ColorUtils.getColorValue(activity, R.color.font_9))
                .setTitleText("城市选择")
                .setTitleColor(getThemeColor(activity))
                .build();

        // Runs after pickerView is built because onSuccess casts and fills it.
        loadData(activity);
    }

    private void loadData(final Activity activity) {

        AreaDataManager.getInstance().requestAreas(false, new AreaDataManager.AreaCallback() {
            @Override
            public void onStart() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                loadingDialog.show();
            }

            @Override
            public void onSuccess(ArrayList<ProvinceBean> provinces, ArrayList<ArrayList<CityBean>> cities, ArrayList<ArrayList<ArrayList<AreaBean>>> areas) {

                // Clearing and refilling keeps the same list objects that setPicker receives and
                // that onOptionsSelect reads.
                AreaPicker.this.provinces.clear();
                AreaPicker.this.provinces.addAll(provinces);
                AreaPicker.this.cities.clear();
                AreaPicker.this.cities.addAll(cities);
                AreaPicker.this.areas.clear();
                AreaPicker.this.areas.addAll(areas);
                ((OptionsPickerView) AreaPicker.this.pickerView).setPicker(AreaPicker.this.provinces, AreaPicker.this.cities, AreaPicker.this.areas);
                ((OptionsPickerView) AreaPicker.this.pickerView).setSelectOptions(0, 0, 0);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                show();
            }

            @Override
            public void onError() {
                // On error the picker is not shown and the lists keep their previous contents.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
