/*
 * Builds the home screen: a banner, a four-column grid of eight service icons, a
 * recommended-technician grid, a looping newest list and a paged order list, all inside a refresh
 * layout. initData sets up adapters, then listeners, then calls loadData, which asks the presenter
 * for banner, newest and technician data via requestAds and for orders via requestAllTickets, each
 * under its own request code. Results come back through handleView, which routes by request code
 * into the matching list and adapter, while handleError ends the indicators. pageIndex is shared
 * state: refresh and re-showing reset it, load-more advances it, and a failed later order page
 * rolls it back.
 */
package com.sellabex.consumer.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.view.LooperRecycleView;
import com.telvavio.baselib.view.decoration.DividerItemDecoration;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.HomeInfoBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.request.AllDemandRequest;
import com.sellabex.consumer.constant.ServiceTypes;
import com.sellabex.consumer.util.LinkHandler;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.adapter.HomeNewestAdapter;
import com.sellabex.consumer.module.adapter.OrderListAdapter;
import com.sellabex.consumer.module.adapter.TechPeopleAdapter;
import com.sellabex.consumer.module.adapter.NumberAdapter;
import com.sellabex.consumer.module.home.demand.DemandDetailActivity;
import com.sellabex.consumer.module.home.demand.SearchDemandActivity;
import com.sellabex.consumer.view.banner.DCBanner;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;
import com.sellabex.consumer.view.refresh.RefreshLoadMoreListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends DCBaseFragment implements RefreshLoadMoreListener {

    @BindView(R.id.home_banner)
    DCBanner homeBanner;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.home_type_rv)
    RecyclerView homeTypeRv;
    @BindView(R.id.home_people_rv)
    RecyclerView techPeopleRv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.refresh_layout)
    DCRefreshLayout refreshLayout;
    @BindView(R.id.newest_ll)
    LinearLayout newestLl;
    @BindView(R.id.tech_tv)
    TextView techTv;
    @BindView(R.id.newest_rv)
    LooperRecycleView newestRv;

    private HomeNewestAdapter newestAdapter;
    private List<HomeInfoBean.HomeDataBean> newestList;
    private TechPeopleAdapter techPeopleAdapter;
    private List<HomeInfoBean.HomeDataBean> techPeopleList;
    private OrderListAdapter orderAdapter;
    private List<OrdersAllBean> orderList;
    /**
     * These codes must stay final with constant initializers, because handleView uses three of
     * them as switch case labels. They must also differ from each other, or handleView would route
     * a result into the wrong list.
     */
    private final int bannerRequestCode = 0;
    private final int newestRequestCode = 3;
    private final int techRequestCode = 4;
    private final int orderRequestCode = 100;

    private List<HomeInfoBean.HomeDataBean> bannerList;
    /**
     * Drawable ids of the service icons; their order sets the grid order, and each id is what a
     * tap passes to ServiceTypes.getServiceTypeName.
     */
    private List<Integer> iconList;
    private NumberAdapter typeAdapter;

    public static HomeFragment newInstance() {
        // Arguments are an empty Bundle; this class reads nothing from them.
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initData() {
        // initAdapters must run before initListeners, which sets a listener on the typeAdapter
        // created there, and loadData comes last so the lists handleView fills already exist.
        initAdapters();
        initListeners();
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded and hides the status bar
                // view; any collapse, e.g. an offset of -10, shows it.
                boolean isExpand = 0 == verticalOffset;
                statusBarView.setVisibility(isExpand ? View.GONE : View.VISIBLE);
            }
        });
        loadData(true);
    }

    private void initAdapters() {
        bannerList = new ArrayList<>();
        iconList = new ArrayList<>();
        iconList.add(R.drawable.icon_big_break);
        iconList.add(R.drawable.icon_big_install);
        iconList.add(R.drawable.icon_big_devices);
        iconList.add(R.drawable.icon_big_duty);
        iconList.add(R.drawable.icon_big_sale);
        iconList.add(R.drawable.icon_big_expert);
        iconList.add(R.drawable.icon_big_px);
        iconList.add(R.drawable.icon_big_other);
        //首页
        typeAdapter = new NumberAdapter(iconList);
        // One decoration instance is shared by the type and technician grids.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), R.dimen.margin_13, 0);
        homeTypeRv.addItemDecoration(itemDecoration);
        // Four columns, so the eight icons form two rows.
        homeTypeRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homeTypeRv.setAdapter(typeAdapter);

        //推荐技术人员
        techPeopleList = new ArrayList<>();
        techPeopleAdapter = new TechPeopleAdapter(getContext(), techPeopleList);
        techPeopleRv.addItemDecoration(itemDecoration);
        techPeopleRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        techPeopleRv.setAdapter(techPeopleAdapter);

        //订单列表
        orderList = new ArrayList<>();
        orderAdapter = new OrderListAdapter(orderList);
        orderAdapter.setDisplayMode(1);
        LineItemDecoration demandDecoration = new LineItemDecoration(getContext(), 0);
        orderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        orderRv.addItemDecoration(demandDecoration);
        orderRv.setAdapter(orderAdapter);
        // Tapping an order opens DemandDetailActivity with the order's ticketId in the Bundle.
        orderAdapter.setItemListener(new ItemListener() {
            /**
             * 打开详情
             * @param bean 需求bean
             */
            public void openOrder(OrdersAllBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("ticketId", bean.getTicketId());
                goToWithBundle(DemandDetailActivity.class, bundle);
            }

            @Override
            public void onItemClick(Object item) {
                openOrder((OrdersAllBean) item);
            }
        });

        //最新上线
        newestList = new ArrayList<>();
        newestAdapter = new HomeNewestAdapter(newestList);
        newestRv.setAdapter(newestAdapter);
    }

    private void initListeners() {
        typeAdapter.setItemListener(new ItemListener() {
            @Override
            public void onItemClick(Object item) {
                // The item is the icon's drawable id from iconList.
                onTypeClick((Integer) item);
            }

            /**
             * 首页图标点击
             * @param iconId 图标资源id
             */
            public void onTypeClick(Integer iconId) {
                // Only a MainActivity host can take the demand; under any other host the tap is
                // ignored.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).submitDemand(1001, ServiceTypes.getServiceTypeName(iconId));
                }
            }
        });
        //轮播图
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The empty check keeps a click before the first banner result from indexing an
                // empty list; position is used directly as an index into bannerList.
                if (!ListUtils.isEmpty(bannerList)) {
                    LinkHandler.handleLink(getActivity(), bannerList.get(position).link);
                }
            }
        });
    }

    @OnClick({R.id.search_tv, R.id.publish_machine_iv, R.id.publish_parts_iv})
    public void onViewClicked(View view) {
        // The search box opens SearchDemandActivity; the two publish buttons hand MainActivity a
        // demand with an empty service type name and do nothing under another host.
        switch (view.getId()) {
            case R.id.search_tv:
                goTo(SearchDemandActivity.class);
                break;

            case R.id.publish_machine_iv:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).submitDemand(1002, "");
                }
                break;

            case R.id.publish_parts_iv:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).submitDemand(1003, "");
                }
                break;
        }
    }

    /**
     * Zero-based order page last requested; handleView clears the order list only when a result
     * arrives while it is 0.
     */
    private int pageIndex = 0;

    /**
     * The banner is optional so that re-showing the fragment reloads everything else but keeps the
     * current banner; the other three requests go out on every call.
     */
    private void loadData(boolean requestBanner) {
        if (requestBanner) {
            requestBanner();
        }
        requestTechPeople();
        requestDemandList();
        requestNewest();
    }

    /**
     * 请求轮播图
     */
    private void requestBanner() {
        getPresenter().requestAds(bannerRequestCode);
    }

    /**
     * 请求最新上线
     */
    private void requestNewest() {
        getPresenter().requestAds(newestRequestCode);
    }

    /**
     * 请求推荐技术人员
     */
    private void requestTechPeople() {
        getPresenter().requestAds(techRequestCode);
    }

    /**
     * 请求订单列表
     */
    private void requestDemandList() {
        // The three filters set here are all "all"; only pageIndex changes between calls.
        AllDemandRequest request = new AllDemandRequest();
        request.pageIndex = pageIndex;
        request.serviceLocation = "all";
        request.technologyDirection = "all";
        request.serviceType = "all";
        getPresenter().requestAllTickets(orderRequestCode, request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play and the newest loop start here, on resume and when the fragment is shown
        // again. They stop on pause and when hidden.
        homeBanner.startAutoPlay();
        newestRv.startLoop();
    }

    @Override
    public void onResume() {
        super.onResume();
        homeBanner.startAutoPlay();
        newestRv.startLoop();
    }

    @Override
    public void onPause() {
        super.onPause();
        homeBanner.stopAutoPlay();
        newestRv.stopLoop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            homeBanner.stopAutoPlay();
            newestRv.stopLoop();
        } else {
            homeBanner.startAutoPlay();
            newestRv.startLoop();
            // Showing the fragment again restarts paging at the first order page and reloads every
            // section except the banner.
            pageIndex = 0;
            loadData(false);
        }
    }

    @Override
    public void handleView(int requestCode, Object data) {
        super.handleView(requestCode, data);
        // Runs for a result of any request code, so the first of the parallel responses ends the
        // refresh and load-more indicators.
        refreshLayout.finishRefreshAndLoadMore();
        if (requestCode == orderRequestCode) {
            List orders = (List) data;
            // A page is applied only when ListUtils.isNull does not flag it; page 0 replaces the
            // list and later pages append. E.g. a refresh gives 10 orders, then one load-more adds
            // 10 more for 20 rows.
            if (!ListUtils.isNull(orders)) {
                if (pageIndex == 0) {
                    orderList.clear();
                }
                orderList.addAll(orders);
                orderAdapter.notifyDataSetChanged();
            }
        } else {
            HomeInfoBean bean = (HomeInfoBean) data;
            switch (requestCode) {
                case bannerRequestCode:
                    // An empty banner result keeps the banners already shown.
                    if (!ListUtils.isEmpty(bean.list)) {
                        bannerList.clear();
                        bannerList.addAll(bean.list);
                        homeBanner.refreshData(bannerList);
                    }
                    break;

                case newestRequestCode:
                    // With no newest items the whole section is hidden and its loop stopped;
                    // otherwise the list is replaced and the loop restarted.
                    if (ListUtils.isEmpty(bean.list)) {
                        newestLl.setVisibility(View.GONE);
                        newestRv.stopLoop();
                    } else {
                        newestLl.setVisibility(View.VISIBLE);
                        newestList.clear();
                        newestList.addAll(bean.list);
                        newestAdapter.notifyDataSetChanged();
                        newestRv.startLoop();
                    }
                    break;

                case techRequestCode:
                    // The technician title and grid are hidden together when the list is empty.
                    if (ListUtils.isEmpty(bean.list)) {
                        techTv.setVisibility(View.GONE);
                        techPeopleRv.setVisibility(View.GONE);
                    } else {
                        techTv.setVisibility(View.VISIBLE);
                        techPeopleRv.setVisibility(View.VISIBLE);
                        techPeopleList.clear();
                        techPeopleList.addAll(bean.list);
                        techPeopleAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over at page 0 and reloads all four sections, banner included.
        pageIndex = 0;
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more fetches only the next order page; e.g. from page 0 it asks for page 1.
        pageIndex++;
        requestDemandList();
    }

    @Override
    public void handleError(int what, int code, String message) {
        super.handleError(what, code, message);
        // Errors also end the indicators, so a failed request does not leave refresh or load-more
        // running. A failed later page of orders is requested again by the next load-more.
        refreshLayout.finishRefreshAndLoadMore();
        // Only the order request pages; e.g. a failed load-more from 0 to 1 sets pageIndex back to
        // 0, while a failed page 0 stays at 0.
        if (what == orderRequestCode && pageIndex > 0) {
            pageIndex--;
        }
    }
}
