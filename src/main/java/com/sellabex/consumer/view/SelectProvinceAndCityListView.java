/*
 * A two-pane region picker, with provinces on the left third and the chosen province's cities on
 * the right two thirds. load stores the activity and mode, then asks AreaDataManager for area
 * data, showing a loading dialog while it runs. On success it builds both adapters and, unless an
 * all-locations entry is requested, selects the first province. Clicking a province refills the
 * cities list. Clicking a city reports through the listener, either one city with its code or, in
 * multi mode, the comma-joined selection. Nothing is shown until load is called.
 */
package com.sellabex.consumer.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ScreenUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.province.AreaBean;
import com.sellabex.consumer.bean.province.CityBean;
import com.sellabex.consumer.bean.province.ProvinceBean;
import com.sellabex.consumer.f.share.AreaDataManager;
import com.sellabex.consumer.module.adapter.CityAdapter;
import com.sellabex.consumer.module.adapter.SelectProvinceAdapter;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区
 */

public class SelectProvinceAndCityListView extends LinearLayout {
    public static int MODE_SINGLE = 1;
    public static int MODE_MULTI = 2;

    private OnProvinceAndCitySelectedListener listener;
    private RecyclerView provinceList, cityList;
    private Activity activity;
    private List<ProvinceBean> provinces;
    private List<CityBean> cities;
    private SelectProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private String provinceName;
    private String provinceCode;
    private String cityNames;
    private String cityCodes;
    private LoadingDialog loadingDialog;
    /**
     * Passed to CityAdapter and checked on each city click. MODE_MULTI reports the joined
     * selection; any other value reports the clicked city alone.
     */
    private int selectionMode = MODE_SINGLE;

    public SelectProvinceAndCityListView(Context context) {
        super(context);
        initView();
    }

    public SelectProvinceAndCityListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectProvinceAndCityListView(Context context, @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(ColorUtils.getColorValue(getContext(), R.color.white));
        setOrientation(HORIZONTAL);
        initLists();
        addView(provinceList);
        addView(cityList);
    }

    public void load(Activity activity, int selectionMode, boolean isAllDemand) {
        this.selectionMode = selectionMode;
        this.activity = activity;
        requestData(isAllDemand);
    }

    public void setOnProvinceAndCitySelectedListener(OnProvinceAndCitySelectedListener listener) {
        this.listener = listener;
    }

    private void initLists() {
        // The screen width less a margin is split one third to provinces and two thirds to cities.
        // For example, 1080 px minus 60 gives 1020, so 340 px and 680 px.
        final int totalWidth = (int) (ScreenUtils.getScreenWidth(getContext())
                - getResources().getDimension(R.dimen.margin_26));
        LineItemDecoration lineItemDecoration = new LineItemDecoration(1,
                ColorUtils.getColorValue(getContext(), R.color.line));
        lineItemDecoration.setDrawLast(true);

        LayoutParams params = new LayoutParams(totalWidth / 3, LayoutParams.MATCH_PARENT);
        provinceList = new RecyclerView(getContext());
        provinceList.setOverScrollMode(OVER_SCROLL_NEVER);
        provinceList.addItemDecoration(lineItemDecoration);
        provinceList.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceList.setBackgroundColor(ColorUtils.getColorValue(getContext(), R.color.bg_color));
        provinceList.setLayoutParams(params);

        LayoutParams params1 = new LayoutParams(totalWidth * 2 / 3, LayoutParams.MATCH_PARENT);
        cityList = new RecyclerView(getContext());
        cityList.setOverScrollMode(OVER_SCROLL_NEVER);
        cityList.addItemDecoration(lineItemDecoration);
        cityList.setLayoutManager(new LinearLayoutManager(getContext()));
        params1.leftMargin = (int) getResources().getDimension(R.dimen.font_13);
        params1.rightMargin = (int) getResources().getDimension(R.dimen.font_13);
        cityList.setLayoutParams(params1);
    }

    private void requestData(final boolean isAllDemand) {
        AreaDataManager.getInstance().requestAreas(true, new AreaDataManager.AreaCallback() {
            @Override
            public void onStart() {
                // The dialog is built once, and only if load supplied an activity; without one the
                // request runs with no dialog.
                if (loadingDialog == null && activity != null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                if (loadingDialog != null) loadingDialog.show();
            }

            @Override
            public void onSuccess(ArrayList<ProvinceBean> provinceStructure,
                                  ArrayList<ArrayList<CityBean>> cityStructure,
                                  ArrayList<ArrayList<ArrayList<AreaBean>>> areaStructure) {
                // showCities must run before selectProvince, which clears cities and notifies
                // cityAdapter, both created there.
                showProvinces(provinceStructure, isAllDemand);
                showCities();
                // In all-demand mode nothing is preselected, so the city pane stays empty until a
                // province is clicked.
                if (!ListUtils.isEmpty(provinces) && !isAllDemand) {
                    selectProvince(provinces.get(0));
                }
                if (loadingDialog != null) loadingDialog.dismiss();
            }

            @Override
            public void onError() {
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }

    private void showProvinces(ArrayList<ProvinceBean> data, boolean isAllDemand) {
        // A fresh list is built on each successful load. The optional first entry is marked isAll
        // and has an empty, non-null city list, so selecting it empties the city pane.
        provinces = new ArrayList<>();
        if (isAllDemand) {
            ProvinceBean firstProvince = new ProvinceBean();
            firstProvince.name = "所有地点";
            firstProvince.isAll = true;
            firstProvince.city = new ArrayList<>();
            provinces.add(firstProvince);
        }
        provinces.addAll(data);
        provinceAdapter = new SelectProvinceAdapter(provinces);
        provinceList.setAdapter(provinceAdapter);
        provinceAdapter.setItemListener(new ItemListener() {
            @Override
            public void onItemClick(Object item) {
                provinceClick((ProvinceBean) item);
            }

            private void provinceClick(ProvinceBean provinceBean) {
                // For the all entry, the listener gets the previously selected province's name and
                // an empty area code. provinceName is still the old one because selectProvince
                // runs afterwards.
                if (provinceBean.isAll && listener != null) {
                    listener.onSelected(provinceName, "所有地点", "");
                }
                selectProvince(provinceBean);
            }
        });
    }

    private void showCities() {
        // selectProvince refills this same list object in place instead of assigning a new one,
        // then notifies the adapter.
        cities = new ArrayList<>();
        cityAdapter = new CityAdapter(cities, selectionMode);
        cityList.setAdapter(cityAdapter);
        cityAdapter.setItemListener(new ItemListener() {
            @Override
            public void onItemClick(Object item) {
                cityClick((CityBean) item);
            }

            private void cityClick(CityBean cityBean) {
                if (listener != null) {
                    // Multi mode rebuilds the joined names and codes from every city's isSelect
                    // flag at the moment of the click.
                    if (selectionMode == MODE_MULTI) {
                        updateSelectedCities();
                        listener.onCitySelected(provinceName, cityNames, cityCodes);
                    } else {
                        // A city with an empty or null code, such as the "所有" row added by
                        // selectProvince, reports the province code instead.
                        listener.onSelected(provinceName, cityBean.name,
                                TextUtils.isEmpty(cityBean.code) ? provinceCode : cityBean.code);
                    }
                }
            }
        });
    }

    private void selectProvince(ProvinceBean province) {
        provinceName = province.name;
        provinceCode = province.code;
        // When ListUtils.isNull is true for province.city, only the name and code change and the
        // previous cities stay listed.
        if (!ListUtils.isNull(province.city)) {
            cities.clear();
            if (!province.isAll) {
                ArrayList<CityBean> newCities = province.city;
                // For a real province, the list becomes an unselected "所有" row with no code,
                // followed by that province's cities. For the all entry it stays empty.
                CityBean city = new CityBean();
                city.name = "所有";
                cities.add(city);
                city.isSelect = false;
                cities.addAll(newCities);
            }
            // The adapter's selected index is reset to -1 on each refill, before it is notified.
            cityAdapter.setSelectedIndex(-1);
            cityAdapter.notifyDataSetChanged();
        }
    }

    public void updateSelectedCities() {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder codeBuilder = new StringBuilder();
        // Collects each city whose isSelect is true, in list order, appending a comma after each
        // name and code.
        for (int i = 0; i < cities.size(); i++) {
            CityBean city = cities.get(i);
            if (city.isSelect) {
                nameBuilder.append(city.name).append(",");
                codeBuilder.append(city.code).append(",");
            }
        }
        String cityName;
        String cityCode;
        // With no city selected, both names and codes become empty strings.
        if (nameBuilder.length() == 0) {
            cityName = "";
            cityCode = "";
        } else {
            // The trailing comma is removed from both. For example, A and B selected give "A,B",
            // and codes 11 and 12 give "11,12".
            cityName = nameBuilder.deleteCharAt(nameBuilder.length() - 1).toString();
            cityCode = codeBuilder.deleteCharAt(codeBuilder.length() - 1).toString();
            // If the joined names contain "所有", the whole selection collapses to "所有" with the
            // province code. For example, "所有,A" becomes "所有".
            if (cityName.contains("所有")) {
                cityCode = provinceCode;
                cityName = "所有";
            }
        }
        cityNames = cityName;
        cityCodes = cityCode;
    }

    /**
     * Both callbacks have empty bodies, so a subclass overrides only what it needs: onSelected for
     * single mode and the all entry, onCitySelected for multi mode.
     */
    public abstract static class OnProvinceAndCitySelectedListener {
        public void onSelected(String province, String city, String areaCode) {
        }

        public void onCitySelected(String provinceName, String cityNames, String cityCodes) {
        }
    }
}
