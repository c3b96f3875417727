/*
 * Lists invoices still waiting to be drawn in a paged RecyclerView, ten per page, with
 * pull-to-refresh and load-more from a SmartRefresh layout. The fragment owns the invoices list
 * and shares it with NoInvoiceOrderAdapter; a page 0 success clears it, and later pages append to
 * it. pageIndex is reset to 0 by refresh and onResume and raised by load-more before the request;
 * the offline and onError paths lower it again. setViewVisible switches the empty, net-error and
 * toast layouts according to how each load ends. The token, list and adapter that loadInvoices
 * uses are set up in initData.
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
import com.sellabex.consumer.module.adapter.invoice.NoInvoiceOrderAdapter;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitDrawInvoiceFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private List<InvoiceBean> invoices;
    private NoInvoiceOrderAdapter adapter;

    private RefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private LinearLayout netErrorLayout;
    private LinearLayout toastLayout;
    /**
     * Zero-based page number passed in the pageIndex query parameter.
     */
    private int pageIndex = 0;
    private String accessToken;

    public static WaitDrawInvoiceFragment newInstance() {
        Bundle args = new Bundle();

        WaitDrawInvoiceFragment fragment = new WaitDrawInvoiceFragment();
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
        // The toast layout is hidden from the start, and no load path shows it.
        toastLayout.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Reloads on every resume in addition to initData, starting again from page 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Starting again from page 0 means the response clears the list before adding, so a reload
        // here right after initData's own load does not double the rows.
        pageIndex = 0;
        loadInvoices();
    }

    @Override
    protected void initData() {
        // The token is read once; if it is null or empty, every load takes the offline branch and
        // no request is made.
        accessToken = SpUtils.getStringWithDefault(getActivity(), "access_token", null);

        invoices = new ArrayList<InvoiceBean>();
        // The adapter shares this list instance, so clearing or appending to invoices followed by
        // notifyDataSetChanged is enough to redraw.
        adapter = new NoInvoiceOrderAdapter(getActivity(), invoices);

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
                // Incremented before loading, so from page 0 the request asks for page 1; a failed
                // load brings it back to 0.
                pageIndex++;
                loadInvoices();
            }
        });
    }

    private void loadInvoices() {
        // Without network or token, the net-error layout is shown, the empty and toast layouts are
        // hidden, the spinners stop and a toast is shown before returning.
        if (!NetworkUtils.isNetworkAvailable(getActivity()) || TextUtils.isEmpty(accessToken)) {

            setViewVisible(netErrorLayout, true);
            setViewVisible(toastLayout, false);
            setViewVisible(emptyLayout, false);

            stopRefresh();
            // The step-back only happens above 0, which keeps pageIndex from going negative.
            if (pageIndex > 0) {
                pageIndex--;
            }

            MessageUtils.showToastResId(getActivity(), R.string.net_error);

            return;
        }

        // Unlike the billed list, no statusType parameter is sent; only the page number and the
        // size of 10.
        com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.service.example/server/invoice/allUserWaitDrawBill")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .addHeader("Content-type", "application/json")
                .addHeader("access_token", accessToken)
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsumerApp.log(e.getMessage());

                stopRefresh();
                // Restores the page number so the next load-more asks for the page that failed.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                setViewVisible(toastLayout, false);
                setViewVisible(netErrorLayout, true);
            }

            @Override
            public void onResponse(String response, int id) {
                // Ends whichever animation, refresh or load-more, started this request.
                refreshLayout.finishRefresh().finishLoadMore();
                // Every overlay is hidden before the result decides which, if any, to show.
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
                            // A page 0 response replaces the list, and later pages add to it: 10
                            // shown plus 10 from page 1 makes 20.
                            if (pageIndex == 0) {
                                invoices.clear();
                            }
                            if (beanList != null) {
                                invoices.addAll(beanList);
                            }
                            adapter.notifyDataSetChanged();

                            // A page with no rows while rows are already listed shows the no-more
                            // toast; for example, 10 rows and an empty page 1 leave the list at
                            // 10.
                            if (invoices != null && invoices.size() > 0 && beanList != null && beanList.size() == 0) {
                                MessageUtils.showToast(getActivity(), "没有更多数据了");
                            }

                            // The empty layout only shows when the list has no rows after this
                            // response.
                            if (invoices != null && invoices.size() == 0) {
                                setViewVisible(emptyLayout, true);
                            }
                        }
                    } else {
                        // When the result is not success, the server's message is shown as a toast
                        // and the list stays unchanged.
                        MessageUtils.showToast(getActivity(), message);
                    }

                } catch (JSONException e) {
                    // Unparseable JSON is printed and the error layout is shown.
                    e.printStackTrace();
                    // pageIndex keeps its current value on this path, so a following load-more
                    // asks for the next page.
                    setViewVisible(netErrorLayout, true);
                }
            }
        });
    }

    /**
     * Does nothing for a null view; hidden views are set to GONE so they take no layout space.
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
     * Finishes both the refresh and the load-more states on the refresh layout.
     */
    private void stopRefresh() {
        refreshLayout.finishRefresh().finishLoadMore();
    }
}
