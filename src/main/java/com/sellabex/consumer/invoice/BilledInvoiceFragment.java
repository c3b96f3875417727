/*
 * Shows the user's billed invoices in a paged RecyclerView, asking for ten per page with
 * statusType 0, with pull-to-refresh and load-more from a SmartRefresh layout. pageIndex is shared
 * state: refresh and onResume reset it to 0, load-more raises it before loading, and the failure
 * paths step it back so a retry asks for the same page. The invoices list belongs to the fragment
 * and is handed to the adapter; a page 0 success clears it, and later pages append to it.
 * setViewVisible switches the empty, net-error and toast layouts to match each outcome.
 * loadInvoices relies on the token, list and adapter that initData sets up.
 */
package com.sellabex.consumer.invoice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.bean.fp.InvoiceLists;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.fragment.BaseFragment;
import com.sellabex.consumer.module.adapter.invoice.InvoiceAdapter;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BilledInvoiceFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private List<InvoiceBean> invoices;
    private InvoiceAdapter adapter;

    private RefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private LinearLayout netErrorLayout;
    private LinearLayout toastLayout;
    /**
     * Zero-based page number sent as the pageIndex query parameter.
     */
    private int pageIndex = 0;
    private String accessToken;

    public static BilledInvoiceFragment newInstance() {
        Bundle args = new Bundle();

        BilledInvoiceFragment fragment = new BilledInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_list;
    }

    @Override
    protected void initView() {

        refreshLayout = (RefreshLayout) findView(R.id.activity_evaluate_swipe);
        recyclerView = (RecyclerView) findView(R.id.activity_evaluate_recyclerview);
        emptyLayout = (LinearLayout) findView(R.id.fragment_evaluate_ll_empty);
        netErrorLayout = (LinearLayout) findView(R.id.fragment_evaluate_ll_net_error);
        toastLayout = (LinearLayout) findView(R.id.fragment_evaluate_ll_toast);
        // The toast layout starts hidden, and every load path below keeps it hidden.
        toastLayout.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Loads page 0 again on every resume, as well as the load in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 0 makes the response replace the list rather than append. If this runs
        // along with the load in initData, two page 0 requests may be in flight, but each one
        // clears the list before adding, so rows are not doubled.
        pageIndex = 0;
        loadInvoices();
    }

    @Override
    protected void initData() {
        // Read once from shared preferences; a null or empty token sends every later load to the
        // offline branch.
        accessToken = SpUtils.getStringWithDefault(getActivity(), "access_token", null);

        invoices = new ArrayList<InvoiceBean>();
        // The adapter holds this same list instance, so changing invoices and calling
        // notifyDataSetChanged updates the view.
        adapter = new InvoiceAdapter(getActivity(), invoices);

        recyclerView.setAdapter(adapter);

        loadInvoices();

        setupRefresh();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadInvoices();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before loading: from 0 it becomes 1 and the second page is requested; if
                // that load fails, it is stepped back to 0.
                pageIndex++;
                loadInvoices();
            }
        });
    }

    private void loadInvoices() {

        // With no network or no token, no request is sent: the net-error layout shows, the other
        // layouts hide, both spinners stop and a toast appears.
        if (!NetworkUtils.isNetworkAvailable(getActivity()) || TextUtils.isEmpty(accessToken)) {

            setViewVisible(netErrorLayout, true);
            setViewVisible(toastLayout, false);
            setViewVisible(emptyLayout, false);

            stopRefresh();
            // Steps back only when above 0, so pageIndex never goes below zero.
            if (pageIndex > 0) pageIndex--;

            MessageUtils.showToastResId(getActivity(), R.string.net_error);

            return;
        }

        com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.service.example/server/invoice/billedList")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("statusType", "0")
                .addHeader("Content-type", "application/json")
                .addHeader("access_token", accessToken)
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsumerApp.log(e.getMessage());
                // Undoes the load-more increment so the next attempt asks for the page that
                // failed.
                if (pageIndex > 0) pageIndex--;

                stopRefresh();
                setViewVisible(toastLayout, false);
                setViewVisible(netErrorLayout, true);
            }

            @Override
            public void onResponse(String response, int id) {
                // Both finish calls are made because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh().finishLoadMore();
                // All overlays are hidden first, and the branches below show only the one that
                // fits.
                setViewVisible(emptyLayout, false);
                setViewVisible(netErrorLayout, false);
                setViewVisible(toastLayout, false);

                try {
                    JSONObject json = new JSONObject(response);
                    String result = json.optString("result");
                    String message = json.optString(ParamKeys.message);

                    if (result.equals("success")) {
                        InvoiceLists lists = new Gson().fromJson(response, InvoiceLists.class);
                        if (lists != null) {
                            List<InvoiceBean> beanList = lists.getBody();
                            // Page 0 replaces the list and later pages append to it: with 10 rows
                            // shown, a page 1 response of 10 gives 20.
                            if (pageIndex == 0) {
                                invoices.clear();
                            }
                            if (beanList != null) {
                                invoices.addAll(beanList);
                            }
                            adapter.notifyDataSetChanged();

                            // A non-empty list plus an empty page means the end was reached: with
                            // 10 rows, an empty page 1 shows the no-more toast and the list stays
                            // at 10.
                            if (invoices != null && invoices.size() > 0 && beanList != null && beanList.size() == 0) {
                                MessageUtils.showToast(getActivity(), "没有更多数据了");
                            }

                            // The empty layout only appears when nothing is listed, such as a page
                            // 0 response with no rows.
                            if (invoices != null && invoices.size() == 0) {
                                setViewVisible(emptyLayout, true);
                            }
                        }
                    } else {
                        // When the result is not success, the server's message text is shown and
                        // the list is left as it was.
                        MessageUtils.showToast(getActivity(), message);
                    }

                } catch (JSONException e) {
                    // A malformed body is printed and the net-error layout is shown.
                    e.printStackTrace();
                    // The page is stepped back here as well, the same as in onError.
                    if (pageIndex > 0) pageIndex--;
                    setViewVisible(netErrorLayout, true);
                }
            }
        });
    }

    /**
     * Null-safe toggle; GONE is used rather than INVISIBLE so hidden layouts take up no space.
     */
    private void setViewVisible(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                view.setVisibility(view.VISIBLE);
            } else {
                view.setVisibility(view.GONE);
            }
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    private void stopRefresh() {
        refreshLayout.finishRefresh().finishLoadMore();
    }
}
