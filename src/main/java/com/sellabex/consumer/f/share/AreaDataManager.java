/*
 * Loads a province, city and area hierarchy from a bundled JSON asset and hands it to an
 * AreaCallback, either from memory or after a fresh read. requestAreas decides which. loadAreaData
 * reads and parses the asset, then stores the provinces and which file they came from. For the
 * full file the observer fills the parallel cities and areas lists from those provinces, and it
 * then reports all three. The lists and the loadedSecondLv flag belong to the single instance and
 * are rebuilt in place on each load.
 */
package com.sellabex.consumer.f.share;

import android.content.Context;

import com.telvavio.baselib.rx.RxTransformers;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.bean.province.AreaBean;
import com.sellabex.consumer.bean.province.CityBean;
import com.sellabex.consumer.bean.province.PCABean;
import com.sellabex.consumer.bean.province.ProvinceBean;
import com.sellabex.consumer.util.ListUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AreaDataManager {
    private ArrayList<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: cities.get(i) is the city list of provinces.get(i), and
     * areas.get(i).get(j) is the area list of that province's j-th city.
     */
    private ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();
    /**
     * Records whether provinces came from the second-level file, so a request for the other file
     * is not served from memory.
     */
    private boolean loadedSecondLv;

    public static AreaDataManager getInstance() {
        return Holder.INSTANCE;
    }

    private io.reactivex.Observable<ArrayList<ProvinceBean>> loadAreaData(boolean isSecondLv) {
        return RxTransformers.applySchedulers(
                io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<ArrayList<ProvinceBean>>() {
                    @Override
                    public void subscribe(io.reactivex.ObservableEmitter<ArrayList<ProvinceBean>> e) throws Exception {
                        // An IOException or parse failure thrown here is passed by RxJava to the
                        // observer's onError, so the callback gets onError instead of onSuccess.
                        String jsonData = readAsset(ConsumerApp.getContext(), isSecondLv ? "second_lv_area.json" : "area.json");
                        PCABean pcaBean = parseJson(jsonData);
                        provinces = pcaBean.province;
                        loadedSecondLv = isSecondLv;
                        e.onNext(provinces);
                    }
                })
        );
    }

    public void requestAreas(boolean isSecondLv, AreaCallback callback) {

        // Memory is used only when the same file was loaded and all three lists are non-empty; the
        // single & evaluates every operand. After a second-level load cities and areas are empty,
        // so such requests read the asset again.
        if (loadedSecondLv == isSecondLv & !ListUtils.isEmpty(provinces) & !ListUtils.isEmpty(cities) & !ListUtils.isEmpty(areas)) {
            callback.onSuccess(provinces, cities, areas);
        } else {
            loadAreaData(isSecondLv)
                    .subscribe(new Observer<ArrayList<ProvinceBean>>() {
                        public void notifyStart(Disposable d) {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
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
                            // Only the full file is split into cities and areas; for the
                            // second-level file both lists are emptied and the callback receives
                            // them empty.
                            if (!isSecondLv) {
                                fillCityAndAreaLists(provinces);
                            } else {
                                cities.clear();
                                areas.clear();
                            }
                            if (callback != null) {
                                callback.onSuccess(provinces, cities, areas);
                            }
                        }
                    });
        }
    }

    /**
     * Example: with two provinces holding 3 and 1 cities, cities gets 2 entries and areas gets 2
     * entries of sizes 3 and 1, each inner entry being the very area list held by that city.
     */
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
        return com.alibaba.fastjson.JSON.parseObject(jsonData, PCABean.class);
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at end of stream, which ends the loop; all bytes are gathered before
        // decoding, so a multi-byte UTF-8 character split across two 4096-byte reads stays intact.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static class Holder {
        private static AreaDataManager INSTANCE = new AreaDataManager();
    }

    /**
     * onStart is called only when a fresh load is subscribed; an answer from memory goes straight
     * to onSuccess.
     */
    public interface AreaCallback {
        void onStart();

        void onSuccess(ArrayList<ProvinceBean> provinces, ArrayList<ArrayList<CityBean>> cities, ArrayList<ArrayList<ArrayList<AreaBean>>> areas);

        void onError();
    }
}
