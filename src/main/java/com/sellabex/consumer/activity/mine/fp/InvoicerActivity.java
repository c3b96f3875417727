/*
 * Shows the tickets that belong to one invoice. initDatas binds an empty list to a
 * NoInvoiceAdapter on the RecyclerView. If the intent carries a non-empty invoiceId,
 * loadInvoiceTickets fetches the ticket list with a GET request, appends the returned entries to
 * that same list and notifies the adapter.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.bean.fp.InvoiceLists;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.invoice.NoInvoiceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoicerActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. It is changed in place rather than replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<InvoiceBean> invoices;
    private NoInvoiceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoicer;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) byView(R.id.activity_invoicer_rev);
    }

    @Override
    protected void initDatas() {
        setTabTitleText("订单详情");
        setTabBackVisible(true);
        // The adapter is attached before any load starts, so the list can be filled later when the
        // response arrives.
        invoices = new ArrayList<>();
        LinearLayoutManager manager = new  LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new NoInvoiceAdapter(this, invoices);
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                String invoiceId = bundle.getString("invoiceId");
                if(!TextUtils.isEmpty(invoiceId)) {
                    loadInvoiceTickets(invoiceId);
                }
            }

        }
    }

    private void loadInvoiceTickets(String invoiceId) {
        // Requires a network connection and a stored access token; otherwise it shows the network
        // error toast and loads nothing.
        String token = SpUtils.getStringWithDefault(this, "access_token", null);
        if(NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(token)) {
            com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.invoice-service.example/server/invoice/invoiceTicketList")
                    .addParams("invoiceId", invoiceId)
                    .addHeader("access_token", token)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            // Failures are only reported, so the list stays empty with no message
                            // to the user.
                            ConsumerApp.reportError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);
                                if(result.equals(ParamKeys.success)) {
                                    // The whole response is parsed again with Gson into
                                    // InvoiceLists, whose body holds the tickets. A missing or
                                    // empty body leaves the list untouched.
                                    com.google.gson.Gson gson = new com.google.gson.Gson();
                                    InvoiceLists lists = gson.fromJson(response, InvoiceLists.class);
                                    if(lists != null) {
                                        List<InvoiceBean> ticketLists =lists.getBody();
                                        if(ticketLists != null && ticketLists.size() > 0) {
                                            // Entries are appended to the existing list rather
                                            // than replacing it.
                                            invoices.addAll(ticketLists);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    MessageUtils.showToast(InvoicerActivity.this, message);
                                }
                            } catch (JSONException e) {
                                // A malformed response is only logged, and the list stays as it
                                // was.
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            MessageUtils.showToastResId(this, R.string.net_error);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
