package com.sellabex.consumer.f.share;

import com.telvavio.baselib.rx.RxTransformers;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.bean.province.AreaBean;
import com.sellabex.consumer.bean.province.CityBean;
import com.sellabex.consumer.bean.province.PCABean;
import com.sellabex.consumer.bean.province.ProvinceBean;
import com.sellabex.consumer.util.ListUtils;

import d.a.b.b_2;
import d.a.m;

import java.util.ArrayList;

public class AreaDataManager {
    private ArrayList<ProvinceBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();

    public static AreaDataManager getInstance() {
        return Holder.INSTANCE;
    }

    private d.a.i<ArrayList<ProvinceBean>> loadAreaData(boolean isSecondLv) {
        return RxTransformers.applySchedulers(
                d.a.i.a(new d.a.k<ArrayList<ProvinceBean>>() {
                    @Override
                    public void a(d.a.j<ArrayList<ProvinceBean>> e) {
                        String jsonData = new com.bigkoo.pickerview.d.a_2().a(ConsumerApp.getContext(), isSecondLv ? "second_lv_area.json" : "area.json");
                        PCABean pcaBean = parseJson(jsonData);
                        provinces = pcaBean.province;
                        e.a(provinces);
                    }
                })
        );
    }

    public void requestAreas(boolean isSecondLv, AreaCallback callback) {

        if (!ListUtils.isEmpty(provinces) & !ListUtils.isEmpty(cities) & !ListUtils.isEmpty(areas)) {
            callback.onSuccess(provinces, cities, areas);
        } else {
            loadAreaData(isSecondLv)
                    .a(new m<ArrayList<ProvinceBean>>() {
                        public void notifyStart(b_2 d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSubscribe(b_2 d) {
                            notifyStart(d);
                        }

                        @Override
                        public void onNext(ArrayList<ProvinceBean> provinceBeans) {
                            handleProvinces(provinceBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                callback.onError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        private void handleProvinces(ArrayList<ProvinceBean> provinces) {
                            if (!isSecondLv) {
                                fillCityAndAreaLists(provinces);
                            }
                            if (callback != null) {
                                callback.onSuccess(provinces, cities, areas);
                            }
                        }
                    });
        }
    }

    private void fillCityAndAreaLists(ArrayList<ProvinceBean> provinces) {
        cities.clear();
        areas.clear();

        for (int i = 0; i < provinces.size(); ++i) {
            ArrayList<ArrayList<AreaBean>> areaList = new ArrayList<>();
            ArrayList<CityBean> cityList = provinces.get(i).city;
            cities.add(cityList);

            for (int j = 0; j < cityList.size(); ++j) {
                areaList.add(cityList.get(j).area);
            }
            areas.add(areaList);
        }
    }

    private PCABean parseJson(String jsonData) {
        return com.a.a.a_2.a(jsonData, PCABean.class);
    }

    private static class Holder {
        private static AreaDataManager INSTANCE = new AreaDataManager();
    }

    public interface AreaCallback {
        void onStart();

        void onSuccess(ArrayList<ProvinceBean> provinces, ArrayList<ArrayList<CityBean>> cities, ArrayList<ArrayList<ArrayList<AreaBean>>> areas);

        void onError();
    }
}
