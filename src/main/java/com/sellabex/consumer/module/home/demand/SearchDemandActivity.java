/*
 * Screen that searches demand tickets by keyword plus four optional filters, and shows either the
 * saved keyword history or paged results. User actions write into one shared SearchDemandRequest
 * and call search, which hands it to the presenter. These actions are the keyboard search key, the
 * search button, a history chip, or a choice in one of the four filter pop-ups. Results come back
 * through handleView and failures through handleError. Typing any text resets every filter and the
 * request, so the keyword is copied from the edit box only at the moment a search starts.
 * Pull-to-refresh and load-more reuse the same request and change only pageIndex.
 */
package com.sellabex.consumer.module.home.demand;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.adapter.listener.ValueListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.request.SearchDemandRequest;
import com.sellabex.consumer.f.share.SearchHistory;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.module.adapter.OrderListAdapter;
import com.sellabex.consumer.module.adapter.SearchHistoryAdapter;
import com.sellabex.consumer.view.FlowLayoutManager;
import com.sellabex.consumer.view.SelectProvinceAndCityListView;
import com.sellabex.consumer.view.pop.SearchAllTypeAndDatePop;
import com.sellabex.consumer.view.pop.SearchProvinceAndCityPop;
import com.sellabex.consumer.view.pop.SearchSkillPop;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;
import com.sellabex.consumer.view.refresh.RefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 搜索需求页面
 */

public class SearchDemandActivity extends DCBaseActivity implements RefreshLoadMoreListener {
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.history_rv)
    RecyclerView                  historyRv;
    @BindView(R.id.line_view)
    View                          lineView;
    @BindView(R.id.result_rv)
    RecyclerView                  resultRv;
    @BindView(R.id.refresh_layout)
    DCRefreshLayout               refreshLayout;
    @BindView(R.id.result_ll)
    LinearLayout                  resultLl;
    @BindView(R.id.all_type_rb)
    RadioButton                   typeRb;
    @BindView(R.id.skill_type_rb)
    RadioButton                   skillRb;
    @BindView(R.id.location_type_rb)
    RadioButton                   locationRb;
    @BindView(R.id.time_type_rb)
    RadioButton                   timeRb;
    @BindView(R.id.history_ll)
    LinearLayout                  historyLl;

    /**
     * Backing list handed to resultAdapter; handleView clears it for page 0 and appends to it for
     * later pages, so it is changed in place rather than replaced.
     */
    private List<OrdersAllBean>  resultList;
    private OrderListAdapter resultAdapter;      //搜索结果适配器
    private SearchHistoryAdapter historyAdapter; // 搜索历史记录适配器
    private List<String>         historyKeywords; // 本地已保存关键字

    /**
     * Each filter pop-up is built on the first click of its button and reused afterwards;
     * allTypePop and timePop share a class and differ only in the boolean constructor argument.
     */
    private SearchAllTypeAndDatePop allTypePop;
    private SearchAllTypeAndDatePop timePop;
    private SearchSkillPop          skillPop;
    /**
     * Each flag tracks whether its pop-up counts as open, so a second click on the same button
     * only flips the flag instead of showing the pop-up again. At most one is true: opening a
     * pop-up clears all four, then sets its own.
     */
    private boolean                 typePopShowing;
    private boolean                 skillPopShowing;
    private boolean                 locationPopShowing;
    private boolean                 timePopShowing;
    private SearchProvinceAndCityPop locationPop;

    /**
     * The one request object every search sends; keyword, filters and paging all live here, and
     * resetSearchRequest resets this same instance rather than making a new one.
     */
    private SearchDemandRequest searchRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_demand;
    }

    @Override
    public void initData(Bundle bundle) {
        resultList = new ArrayList<>();
        resultRv.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new OrderListAdapter(resultList);
        resultAdapter.setDisplayMode(1);
        LineItemDecoration lineItemDecoration = new LineItemDecoration(this, 0);
        lineItemDecoration.setDrawFirst(true);
        lineItemDecoration.setDrawLast(true);
        resultRv.addItemDecoration(lineItemDecoration);
        resultRv.setAdapter(resultAdapter);
        // Tapping a result opens its detail screen, passing only the ticket id under the key
        // ticketId.
        resultAdapter.setItemListener(new ItemListener() {
            @Override
            public void onItemClick(Object object) {
                OrdersAllBean bean = (OrdersAllBean) object;
                openDemandDetail(bean);
            }

            public void openDemandDetail(OrdersAllBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("ticketId", bean.getTicketId());
                goTo(DemandDetailActivity.class, bundle);
            }
        });

        // This activity answers both pull-to-refresh and load-more; see onRefresh and onLoadMore.
        refreshLayout.setOnRefreshAndLoadMoreListener(this);

        // History is set up before any text event can call loadHistory, which needs
        // historyKeywords and historyAdapter; the request is created here so no listener below
        // finds it null.
        setupHistory();
        resetSearchRequest();

        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean returnVal = false;
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read from the box here, not tracked per keystroke, because
                    // every non-empty edit clears it through resetFilters.
                    searchRequest.keyword = searchEd.getText().toString();
                    search(true);
                    returnVal = true;
                }
                return returnVal;
            }
        });
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box switches back to history without touching the filters or the
                // last results, which stay in resultList.
                if (s.length() == 0) {
                    loadHistory(); // 空了则加载历史记录
                    historyLl.setVisibility(View.VISIBLE);
                    resultLl.setVisibility(View.GONE);
                } else {
                    historyLl.setVisibility(View.GONE);
                    resetFilters();    //如果有输入关键字，重置筛选条件
                }
            }
        });
    }

    /**
     * Creates the history list and its adapter, lays the keywords out with FlowLayoutManager,
     * fills them from storage, and makes a tapped keyword run a fresh search.
     */
    private void setupHistory() {
        historyKeywords = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(historyKeywords);
        historyRv.setLayoutManager(new FlowLayoutManager(this));
        historyRv.setAdapter(historyAdapter);
        loadHistory();

        historyAdapter.setItemListener(new ItemListener() {
            @Override
            public void onItemClick(Object object) {
                String str = (String) object;
                onHistorySelected(str);
            }

            public void onHistorySelected(String keyword) {
                // setText fires afterTextChanged, which for non-empty text hides history and calls
                // resetFilters, and that clears searchRequest.keyword. The keyword is therefore
                // assigned afterwards, and the search runs from page 0 with every filter cleared.
                searchEd.setText(keyword);
                // Puts the cursor after the inserted keyword.
                searchEd.setSelection(searchEd.getText().length());
                searchRequest.keyword = keyword;
                search(true);
            }
        });
    }

    /**
     * 加载历史记录，并刷新适配器
     */
    private void loadHistory() {
        // Clearing first makes repeated loads replace the entries rather than duplicate them.
        historyKeywords.clear();
        historyKeywords.addAll(SearchHistory.load(this));
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the request on first use and otherwise resets the same instance. Every filter and
     * the keyword become empty strings, which this code uses for "not set", paging restarts at
     * page 0, and the page size is the string "10".
     */
    private void resetSearchRequest() {
        if (searchRequest == null) {
            searchRequest = new SearchDemandRequest();
        }
        searchRequest.pageIndex = 0;
        searchRequest.serviceType = "";
        searchRequest.serviceCategory = "";
        searchRequest.keyword = "";
        searchRequest.serviceLocation = "";
        searchRequest.days = "";
        searchRequest.cityCode = "";
        searchRequest.pageSize = "10";
    }

    /**
     * isShowLoading is read by showLoading and records whether this request may show the loading
     * indicator. A user-started search (true) always restarts at page 0, while refresh and
     * load-more pass false so the pageIndex they set is kept. The reply arrives in handleView or
     * handleError.
     */
    private void search(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
        if (isShowLoading) {
            searchRequest.pageIndex = 0;
        }
        getPresenter().requestSearchTickets(0, searchRequest);
    }

    /**
     * Handles back, the search button and the four filter buttons. Each filter button shows its
     * pop-up under lineView and clears its flag on the next click. For example, the first click on
     * typeRb finds typePopShowing false, shows the pop-up, resets all flags, then sets
     * typePopShowing to true; a second click sets it back to false without showing anything.
     */
    @OnClick({R.id.all_type_rb, R.id.skill_type_rb, R.id.location_type_rb,
            R.id.time_type_rb, R.id.back_img, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.search_tv:
                searchRequest.keyword = searchEd.getText().toString();
                search(true);
                break;
            case R.id.all_type_rb:
                if (allTypePop == null) {
                    allTypePop = new SearchAllTypeAndDatePop(this, true, new ItemListener() {
                        @Override
                        public void onItemClick(Object object) {
                            String type = (String) object;
                            onTypeSelected(type);
                        }

                        public void onTypeSelected(String serviceType) {
                            typePopShowing = false;
                            // An empty choice means all types: the label returns to its default
                            // text and the type filter is cleared.
                            if (TextUtils.isEmpty(serviceType)) {
                                typeRb.setText("所有类型");
                                searchRequest.serviceType = "";
                            } else {
                                typeRb.setText(serviceType);
                                searchRequest.serviceType = serviceType;
                            }
                            search(true);
                        }
                    });
                }
                if (!typePopShowing) {
                    allTypePop.show(lineView);
                    resetPopFlags();
                }
                typePopShowing = !typePopShowing;
                break;
            case R.id.skill_type_rb:
                if (skillPop == null) {
                    skillPop = new SearchSkillPop(this, new ValueListener<String, String>() {
                        @Override
                        public void onValueChange(String parent, String child) {
                            skillPopShowing = false;
                            skillRb.setText(child);
                            // The all-directions entry clears the filter; any other choice is sent
                            // as parent>child, e.g. parent "A" and child "B" give "A>B".
                            if ("所有技术方向".equals(child)) {
                                searchRequest.serviceCategory = "";
                            } else {
                                searchRequest.serviceCategory = parent + ">" + child;
                            }
                            search(true);
                        }
                    });
                }
                if (!skillPopShowing) {
                    skillPop.show(lineView);
                    resetPopFlags();
                }
                skillPopShowing = !skillPopShowing;
                break;
            case R.id.location_type_rb:
                if (locationPop == null) {
                    locationPop = new SearchProvinceAndCityPop(this,
                            new SelectProvinceAndCityListView.OnProvinceAndCitySelectedListener() {
                                @Override
                                public void onSelected(String province, String city, String cityCode) {
                                    locationPopShowing = false;
                                    locationRb.setText(city);
                                    if ("所有地点".equals(city)) {
                                        searchRequest.serviceLocation = "";
                                    } else {
                                        searchRequest.serviceLocation = city;
                                    }
                                    // cityCode is copied even for the all-locations entry, while
                                    // serviceLocation is cleared for it.
                                    searchRequest.cityCode = cityCode;
                                    search(true);
                                }
                            });
                }
                if (!locationPopShowing) {
                    locationPop.show(lineView);
                    resetPopFlags();
                }
                locationPopShowing = !locationPopShowing;
                break;
            case R.id.time_type_rb:
                if (timePop == null) {
                    timePop = new SearchAllTypeAndDatePop(this, false, new ItemListener() {
                        @Override
                        public void onItemClick(Object object) {
                            String time = (String) object;
                            onTimeSelected(time);
                        }

                        public void onTimeSelected(String time) {
                            timePopShowing = false;
                            // Label and days are set separately. An empty choice shows the
                            // all-time label, and it falls through to default with any text
                            // outside the four listed labels, which clears days.
                            if (TextUtils.isEmpty(time)) {
                                timeRb.setText("所有时间");
                            } else {
                                timeRb.setText(time);
                            }
                            // Maps each fixed period label to a day count sent as a string, e.g.
                            // the fourth label gives "31".
                            switch (time) {
                                case "最近一天":
                                    searchRequest.days = "1";
                                    break;
                                case "最近三天":
                                    searchRequest.days = "3";
                                    break;
                                case "最近一周":
                                    searchRequest.days = "7";
                                    break;
                                case "最近一月":
                                    searchRequest.days = "31";
                                    break;
                                default:
                                    searchRequest.days = "";
                                    break;
                            }
                            search(true);
                        }
                    });
                }
                if (!timePopShowing) {
                    timePop.show(lineView);
                    resetPopFlags();
                }
                timePopShowing = !timePopShowing;
                break;
            default:
                break;
        }
    }

    /**
     * Marks every pop-up as closed; called before a pop-up's own flag is set and whenever the
     * filters reset.
     */
    private void resetPopFlags() {
        typePopShowing = false;
        skillPopShowing = false;
        locationPopShowing = false;
        timePopShowing = false;
    }

    /**
     * Called on each non-empty text change: it restores the four button labels, unchecks the
     * buttons, resets the request (keyword and page included) and clears the pop-up flags.
     */
    private void resetFilters() {
        typeRb.setText("所有类型");
        typeRb.setChecked(false);

        skillRb.setText("所有技术方向");
        skillRb.setChecked(false);

        locationRb.setText("所有地点");
        locationRb.setChecked(false);

        timeRb.setText("所有时间");
        timeRb.setChecked(false);

        resetSearchRequest();
        resetPopFlags();
    }

    /**
     * Suppresses the base loading indicator for refresh and load-more requests, which pass false
     * to search.
     */
    @Override
    public void showLoading() {
        if (isShowLoading) {
            super.showLoading();
        }
    }

    /**
     * Reloads the first page without the loading indicator; pageIndex is set here because
     * search(false) leaves it unchanged.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        searchRequest.pageIndex = 0;
        search(false);
    }

    /**
     * Asks for the next page; if that request fails, handleError undoes this increment.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        searchRequest.pageIndex++;
        search(false);
    }

    /**
     * Runs for every reply: both refresh indicators stop and results replace history in view
     * before the list is even checked.
     */
    @Override
    public void handleView(int cmdId, Object object) {
        super.handleView(cmdId, object);
        refreshLayout.finishRefreshAndLoadMore();
        historyLl.setVisibility(View.GONE);
        resultLl.setVisibility(View.VISIBLE);
        List<OrdersAllBean> list = (List<OrdersAllBean>) object;
        // A missing (null) page changes neither the list nor the saved history. An empty page 0
        // still clears the earlier results, as isNull checks only for null.
        if (!ListUtils.isNull(list)) {
            // The current keyword is saved on every non-null reply, later pages included.
            SearchHistory.save(this, searchRequest.keyword);// 保存关键字
            // Page 0 replaces earlier results and later pages append, e.g. once load-more raises
            // pageIndex to 1, the new items follow the first ten.
            if (searchRequest.pageIndex == 0) {
                resultList.clear();
            }
            resultList.addAll(list);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Base error handling runs first; a failed page 0 leaves pageIndex at 0.
     */
    @Override
    public void handleError(int cmdId, int code, String message) {
        super.handleError(cmdId, code, message);
        // A failed later page is requested again by the next load-more.
        if (searchRequest.pageIndex > 0) {
            searchRequest.pageIndex--;
        }
    }
}
