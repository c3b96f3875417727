// Stand-in for AMap's POI search (an outside service): answers from its own small place list, matched against the keyword.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final Object[][] PLACES = {
            {"天安门广场", "北京市东城区东长安街", 39.903182, 116.397755},
            {"王府井步行街", "北京市东城区王府井大街", 39.914200, 116.411300},
            {"北京站", "北京市东城区毛家湾胡同甲13号", 39.902800, 116.427000},
            {"国家大剧院", "北京市西城区西长安街2号", 39.903500, 116.389600},
            {"前门大街", "北京市东城区前门大街", 39.895600, 116.398300},
            {"中山公园", "北京市东城区中华路4号", 39.909900, 116.392500},
    };
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /**
         * The category and city are ignored here, while AMap narrows the search by them.
         */
        public Query(String query, String ctgr, String city) {
            keyword = query;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The bound is ignored, so results are not limited to an area as AMap's bounded search would
     * limit them.
     */
    public void setBound(SearchBound bound) {
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<PoiItem> found = find(query.keyword);
                int from = Math.min(found.size(), query.pageNum * query.pageSize);
                ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, page), 1000);
                }
            }
        });
    }

    public static List<PoiItem> find(String keyword) {
        List<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String title = (String) PLACES[i][0];
            String address = (String) PLACES[i][1];
            if (keyword == null || keyword.isEmpty() || title.contains(keyword) || address.contains(keyword) || keyword.contains(title)) {
                found.add(new PoiItem("stand-in-" + i, new LatLonPoint((Double) PLACES[i][2], (Double) PLACES[i][3]), title, address));
            }
        }
        return found;
    }
}
