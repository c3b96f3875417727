/*
 * Lets the user pick a location on an AMap map and hands it back to the caller as a PoiItem extra
 * in the result Intent. On start it either runs a keyword POI search, with the keyword prefixed by
 * the province, or locates the device. Whichever point it gets becomes the center: the first
 * usable search result or the located position. Setting the center adds a marker, moves the camera
 * and starts a POI search bounded around that point, whose results fill the nearby list. Dragging
 * the map re-centers and searches again. Typing in the search box hides the map and shows
 * input-tip suggestions instead, and picking one re-centers the map. The flags mapTouched and
 * movingInCode tell user drags apart from camera moves made in code, so only user drags start a
 * new search.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.f.share.LocationHelper;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.SelectMapLocationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for text changes, camera changes, input tips and POI searches. The
 * registrations happen in initData, initMap and searchNearby.
 */
public class SelectMapLocationActivity extends DCBaseActivity implements TextWatcher, AMap.OnCameraChangeListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.map_rl)
    RelativeLayout mapRl;
    @BindView(R.id.location_map)
    MapView mapView;
    @BindView(R.id.location_icon_img)
    ImageView locationIcon;
    @BindView(R.id.location_rv)
    RecyclerView locationRv;
    @BindView(R.id.search_location_rv)
    RecyclerView searchRv;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.right_tv)
    TextView rightTv;

    private AMap map;
    private float zoomLevel = 18;

    private SelectMapLocationAdapter nearbyAdapter;
    private List<PoiItem> nearbyItems;
    private SelectMapLocationAdapter searchAdapter;
    private List<PoiItem> searchItems;

    private String province;
    private String keyword;
    /**
     * Map center in map coordinates. While it is null, fillResultItems adopts the first search
     * result and locateCurrent's success callback applies the fix.
     */
    private LatLng centerLatLng;
    /**
     * The same center as a search point. When non-null it bounds nearby searches, and it is the
     * point the confirm button returns.
     */
    private LatLonPoint centerPoint;
    /**
     * Set on the first map touch and never cleared. The confirm button refuses to return the
     * center until it is true, and camera finishes start a search only once it is set.
     */
    private boolean mapTouched;
    /** Set while a camera move made in code has not yet reported its finish. */
    private boolean movingInCode;
    /**
     * Latest tip query. Responses whose query is not this exact object are dropped as stale.
     */
    private InputtipsQuery tipsQuery;

    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;
    private int pageNum = 0;

    private String networkErrorMsg = "网络或参数错误,请稍后重试";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_map_location;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // MapView must get its creation state before initMap calls getMap; the lifecycle overrides
        // below forward the other events.
        mapView.onCreate(savedInstanceState);
        allTitleName.setText("详细地址定位");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("确定");
        province = getBundleExtras().getString("province");
        keyword = getBundleExtras().getString("keyWord");
        initMap();
        positionLocationIcon();
        // Both paths here finish asynchronously, and their callbacks fill nearbyItems, which
        // initAdapters only creates below, so this relies on the callbacks arriving after initData
        // returns.
        startInitialSearch();
        initAdapters();
        setupRecycler(locationRv, nearbyAdapter);
        setupRecycler(searchRv, searchAdapter);
        nearbyAdapter.setItemListener(new ItemListener<PoiItem>() {
            @Override
            public void onItemClick(PoiItem poiItem) {
                selectItem(poiItem);
            }

            public void selectItem(PoiItem item) {
                returnPoiItem(item);
            }
        });
        searchAdapter.setItemListener(new ItemListener<PoiItem>() {
            @Override
            public void onItemClick(PoiItem poiItem) {
                selectItem(poiItem);
            }

            public void selectItem(PoiItem item) {
                // Clearing the box fires afterTextChanged with empty text, which shows the map and
                // nearby list again before the map re-centers on the picked tip.
                searchEd.setText("");
                // The picked item's string form becomes the keyword, so the nearby search after
                // re-centering looks for it within the bound.
                keyword = item.toString();
                centerLatLng = toLatLng(item.getLatLonPoint());
                moveToCenter();
            }
        });
        // The text listener is attached only after startInitialSearch has pre-filled the box, so
        // that setText does not start a tip search and hide the map.
        searchEd.addTextChangedListener(this);
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTips(searchEd.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
    }

    @OnClick({R.id.backTo, R.id.right_tv, R.id.location_iv, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.right_tv:
                // Confirming needs both a center and at least one touch; the returned item carries
                // only the point, with empty id, title and snippet.
                if (centerPoint != null && mapTouched) {
                    returnPoiItem(new PoiItem("", centerPoint, "", ""));
                } else {
                    MessageUtils.showToast(context, "请移动地图选择地址");
                }
                break;
            case R.id.location_iv:
                // Clearing the center lets the success callback accept the new fix; while a center
                // is set, that callback ignores locations.
                centerLatLng = null;
                locateCurrent();
                break;
            case R.id.close_iv:
                searchEd.setText("");
                KeyboardUtils.hideKeyboard(this);
                break;
        }
    }

    /**
     * The caller receives RESULT_OK with the item under "poiItem", and this screen closes.
     */
    private void returnPoiItem(PoiItem item) {
        Intent data = new Intent();
        data.putExtra("poiItem", item);
        setResult(RESULT_OK, data);
        finish();
    }

    private void initMap() {
        map = mapView.getMap();
        map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setZoomPosition(1);
        MyLocationStyle locationStyle = new MyLocationStyle();
        map.setMyLocationStyle(locationStyle.myLocationType(1));
        // Camera finishes and touches together drive re-searching; see onCameraChangeFinish.
        map.setOnCameraChangeListener(this);
        map.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                mapTouched = true;
                // A touch cancels the code-move flag, so the finish of a user drag is not
                // swallowed as if it were a pending code move.
                movingInCode = false;
            }
        });
    }

    private void setupRecycler(RecyclerView rv, SelectMapLocationAdapter adapter) {
        rv.addItemDecoration(new LineItemDecoration(1, ColorUtils.getColorValue(this, R.color.line)));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void initAdapters() {
        nearbyItems = new ArrayList<>();
        nearbyAdapter = new SelectMapLocationAdapter(nearbyItems);
        searchItems = new ArrayList<>();
        searchAdapter = new SelectMapLocationAdapter(searchItems);
    }

    private void startInitialSearch() {
        if (!TextUtils.isEmpty(keyword)) {
            searchEd.setText(keyword);
            searchEd.setSelection(searchEd.getText().length());
            // The province is prepended with no separator, so "Zhejiang" and "West Lake" give
            // "ZhejiangWest Lake"; the box still shows only the keyword.
            keyword = province + keyword;
            searchNearby();
        } else {
            locateCurrent();
        }
    }

    private void locateCurrent() {
        showLoading();
        LocationHelper.getInstance(this).start(this, new LocationHelper.LocationCallback() {

            @Override
            public void onSuccess(AMapLocation amapLocation) {
                // Only the first fix after the center was cleared is used; later fixes leave the
                // map where it is.
                if (centerLatLng == null) {
                    centerLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    keyword = "";
                    moveToCenter();
                }
            }

            @Override
            public void onFailure(AMapLocation amapLocation) {
                // Only failure closes the loading indicator here. On success, the search started
                // by moveToCenter shows it again and onPoiSearched closes it.
                closeLoading();
            }
        });
    }

    private void positionLocationIcon() {
        // Posted so the layout has measured sizes. The icon is centered horizontally and its
        // bottom edge sits at the map's vertical center. For example, with a 1080x800 map and a
        // 60x90 icon, the margins are 510 and 310, so the icon's bottom lands at 400.
        locationIcon.post(new Runnable() {
            @Override
            public void run() {
                int locationX = mapRl.getWidth() / 2 - locationIcon.getWidth() / 2;
                int locationY = mapRl.getHeight() / 2 - locationIcon.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) locationIcon.getLayoutParams();
                params.setMargins(locationX, locationY, 0, 0);
                locationIcon.setLayoutParams(params);
                locationIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Marks the center, moves the camera and updates centerPoint before searching, so the new
     * search is bounded around the new center.
     */
    private void moveToCenter() {
        addCenterMarker(centerLatLng);
        moveCameraToCenter();
        centerPoint = toLatLonPoint(centerLatLng);
        searchNearby();
    }

    private void addCenterMarker(LatLng centerLatLng) {
        // Clearing the map first keeps a single center marker.
        map.clear();
        map.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(centerLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location)));
    }

    private void moveCameraToCenter() {
        // Set before the move, so the finish callback this move causes is ignored instead of
        // starting a second search.
        movingInCode = true;
        map.moveCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition(centerLatLng, zoomLevel, 30, 0)));
    }

    private void searchNearby() {
        showLoading();
        // Each search starts over at page 0 with 30 results per page, and the new query object
        // replaces poiQuery so older responses no longer match.
        pageNum = 0;
        poiQuery = new PoiSearch.Query(keyword, "", "");
        poiQuery.setPageSize(30);
        poiQuery.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        if (centerPoint != null) {
            // The last argument asks for results sorted by distance from the center. Without a
            // centerPoint, as in the first keyword search, the search is not bounded.
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 2000, true));
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location updates stop whenever the screen leaves the foreground.
        LocationHelper.getInstance(this).stop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Rebuilds target from source, keeping only items that have a point, a non-empty string form
     * and a non-empty snippet. An empty or null source leaves target empty, and a toast is shown.
     */
    private void fillResultItems(List<PoiItem> source, List<PoiItem> target, SelectMapLocationAdapter adapter) {
        target.clear();
        if (source != null && source.size() > 0) {
            for (int i = 0; i < source.size(); i++) {
                PoiItem item = source.get(i);
                String title = item.toString();
                String content = item.getSnippet();
                if (item.getLatLonPoint() != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                    target.add(item);
                }
            }
        }
        if (ListUtils.isEmpty(target)) {
            MessageUtils.showToast(getApplicationContext(), "暂未搜索到到结果");
            adapter.notifyDataSetChanged();
        } else if (centerPoint == null) {
            centerLatLng = toLatLng(target.get(0).getLatLonPoint());
            moveToCenter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A finish from a code move only clears its flag. A finish after a user touch takes the
        // new camera target as the center and searches it with no keyword.
        if (movingInCode) {
            movingInCode = false;
        } else if (mapTouched) {
            centerPoint = toLatLonPoint(cameraPosition.target);
            keyword = "";
            searchNearby();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Loading closes on every outcome. Results are used only when the response's query equals
        // the latest poiQuery, so a slower earlier search cannot overwrite newer results.
        closeLoading();
        // 1000 is the success code; 1101-1103 get the network/parameter message
        if (rCode == 1000 && result != null && result.getQuery() != null && result.getQuery().equals(poiQuery)) {
            List<PoiItem> poiItems = result.getPois();
            fillResultItems(poiItems, nearbyItems, nearbyAdapter);
        } else if (rCode == 1101 || rCode == 1103 || rCode == 1102) {
            MessageUtils.showToast(getApplicationContext(), networkErrorMsg);
        } else {
            MessageUtils.showToast(getApplicationContext(), "暂未搜索到到结果");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The local keyword shadows the field, so typing never changes the keyword that nearby
        // searches use.
        String keyword = searchEd.getText().toString();
        searchTips(keyword);
    }

    /**
     * An empty box brings back the map and nearby list. Any other text hides them behind the tip
     * list and requests tips for that text.
     */
    private void searchTips(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mapRl.setVisibility(View.VISIBLE);
            searchRv.setVisibility(View.GONE);
            locationRv.setVisibility(View.VISIBLE);
        } else {
            mapRl.setVisibility(View.GONE);
            locationRv.setVisibility(View.GONE);
            searchRv.setVisibility(View.VISIBLE);
            final InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, "");
            tipsQuery = inputtipsQuery;
            Inputtips inputtips = new Inputtips(this, inputtipsQuery);
            inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    // Typing "ab" quickly sends one query for "a" and then one for "ab". A late
                    // reply to "a" is dropped because tipsQuery now holds the "ab" query.
                    if (inputtipsQuery == tipsQuery) {
                        SelectMapLocationActivity.this.onGetInputtips(tipList, rCode);
                    }
                }
            });
            inputtips.requestInputtipsAsyn();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // The suggestions are rebuilt only on a successful response; after an error the earlier
        // suggestions stay on screen.
        if (rCode == 1000 && tipList != null) {
            int size = tipList.size();
            searchItems.clear();
            for (int i = 0; i < size; i++) {
                Tip tip = tipList.get(i);
                if (tip != null) {
                    String title = tip.getName();
                    String content = tip.getAddress();
                    if (tip.getPoint() != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                        // Tips are wrapped as PoiItems with the name as title and the address as
                        // snippet, so the same adapter type and selection path serve both lists.
                        PoiItem item = new PoiItem("", tip.getPoint(), title, content);
                        searchItems.add(item);
                    }
                }
            }
            if (ListUtils.isEmpty(searchItems)) {
                MessageUtils.showToast(getApplicationContext(), "暂未搜索到到结果");
            }
            searchAdapter.notifyDataSetChanged();
        } else if (rCode == 1101 || rCode == 1103 || rCode == 1102) {
            MessageUtils.showToast(getApplicationContext(), networkErrorMsg);
        } else {
            MessageUtils.showToast(getApplicationContext(), "暂未搜索到到结果");
        }
    }
}
