/*
 * Shows the user's saved invoice title cards, lets one be picked and returned to the caller, and
 * deletes cards on the server. initDatas builds the adapter around cardList and calls loadCards
 * once. The title-bar edit label turns each card's delete flag on or off, and delete taps reach
 * onDelete. cardList is shared by the adapter, the row click handler and the delete callback, so
 * list-view positions index it directly. Except for its endpoints, ids, result code and error
 * toasts, the flow matches AddressesActivity.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.fp.CardHistories;
import com.sellabex.consumer.bean.fp.CardHistory;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.adapter.invoice.CardHistoryAdapter;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;

import okhttp3.Call;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardOrganizerActivity extends BaseActivity implements CardHistoryAdapter.CardDeleteListener {

    private ListView listView;
    private LinearLayout emptyLayout;

    /**
     * Backing list owned here and handed to the adapter by reference; edits need
     * notifyDataSetChanged to show.
     */
    private List<CardHistory> cardList;
    private CardHistoryAdapter adapter;

    /**
     * Tells CardHistoryAdapter which kind of entry it shows; AddressesActivity passes "address"
     * here instead.
     */
    private String itemType = "card";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_organizer;
    }

    @Override
    protected void initView() {
        super.initView();

        TextView textView = (TextView) byView(R.id.empty_text);
        textView.setText("您还没有历史记录哦~");
        listView = (ListView) byView(R.id.activity_card_organizer_listview);
        emptyLayout = (LinearLayout) byView(R.id.activity_card_organizer_empty);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The picked card goes back as a Serializable under "card" with result code 0,
                // where AddressesActivity uses 1 with the same key.
                bundle.putSerializable("card", (Serializable) cardList.get(position));
                intent.putExtras(bundle);
                setResult(0, intent);
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        setTabTitleText("名片夹");
        setTabBackVisible(true);
        setTabPreviewTxt("编辑");
        setTabPreviewTxtVisible(true);
        cardList = new ArrayList<>();
        // This activity is passed to the adapter and also implements CardDeleteListener, the type
        // of onDelete.
        adapter = new CardHistoryAdapter(this, cardList, R.layout.item_card_organizer, itemType);
        listView.setAdapter(adapter);
        // This is the only load call, so cardList is empty when the response's entries are
        // appended.
        loadCards();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //编辑
            case R.id.right_tv:
                // The label text picks the direction: "编辑" shows every card's delete control and
                // relabels to "完成"; any other text hides them and relabels back.
                if (mTxtPreview.getText().toString().equals("编辑")) {
                    // The relabel and the refresh run inside the loop, so with zero cards the
                    // label does not change.
                    for (int i = 0; i < cardList.size(); i++) {
                        cardList.get(i).setDeleteVisible(true);
                        mTxtPreview.setText("完成");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    for (int i = 0; i < cardList.size(); i++) {
                        cardList.get(i).setDeleteVisible(false);
                        mTxtPreview.setText("编辑");
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    //获取名片列表
    private void loadCards() {
        String authCustomer = SpUtils.getStringWithDefault(this, "access_token", null);
        // A missing or empty token is reported with the network-error toast, the same as having no
        // connection.
        if (!NetworkUtils.isNetworkAvailable(this) || TextUtils.isEmpty(authCustomer)) {
            MessageUtils.showToastResId(this, R.string.net_error);
        } else {
            MessageUtils.showLoadingDialog(this);
            com.zhy.http.okhttp.OkHttpUtils.get()
                    .url("https://api.service.example/server/invoice/userInvoiceInfoList")
                    .addHeader("access_token", authCustomer)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MessageUtils.dismissLoadingDialog();
                            // Load failures show the network-error toast here as well as being
                            // reported.
                            MessageUtils.showToastResId(CardOrganizerActivity.this, R.string.net_error);
                            ConsumerApp.reportError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MessageUtils.dismissLoadingDialog();
                            try {
                                // org.json gives result and message first; only on success is the
                                // same string parsed again by Gson into CardHistories.
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);
                                if (result.equals(ParamKeys.success)) {
                                    CardHistories cardHistories = new com.google.gson.Gson().fromJson(response, CardHistories.class);
                                    // A null or empty body leaves the list empty, shows the empty
                                    // layout and hides the edit label.
                                    if (cardHistories != null && cardHistories.getBody() != null && cardHistories.getBody().size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        mTxtPreview.setVisibility(View.VISIBLE);
                                        cardList.addAll(cardHistories.getBody());
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        mTxtPreview.setVisibility(View.GONE);
                                    }

                                } else {
                                    MessageUtils.showToast(CardOrganizerActivity.this, message);
                                }

                            } catch (JSONException e) {
                                // A parse failure is only logged, so the user sees neither list
                                // nor message.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    //删除名片
    @Override
    public void onDelete(final CardHistory cardHistory, final int position) {
        // Receives the tapped card and its index in cardList; the request sends the card's
        // invoiceInfoId as the invoiceInfoIds query parameter.
        String authCustomer = SpUtils.getStringWithDefault(this, "access_token", null);
        if (!NetworkUtils.isNetworkAvailable(this) || TextUtils.isEmpty(authCustomer)) {
            MessageUtils.showToastResId(this, R.string.net_error);
        } else {
            MessageUtils.showLoadingDialog(this);
            com.zhy.http.okhttp.OkHttpUtils.get()
                    .url("https://api.service.example/server/invoice/removeInvoiceInfo")
                    .addParams("invoiceInfoIds",cardHistory.getInvoiceInfoId())
                    .addHeader("access_token", authCustomer)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MessageUtils.dismissLoadingDialog();
                            // A failed delete request shows the network-error toast and leaves
                            // cardList unchanged.
                            MessageUtils.showToastResId(CardOrganizerActivity.this, R.string.net_error);
                            ConsumerApp.reportError(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MessageUtils.dismissLoadingDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);

                                if (result.equals(ParamKeys.success)) {
                                    MessageUtils.showToast(CardOrganizerActivity.this, "删除成功");
                                    // The card is removed by position only after the server
                                    // confirms, so position must still index the same card when
                                    // the reply arrives.
                                    cardList.remove(position);
                                    adapter.notifyDataSetChanged();
                                    // Deleting the last card switches to the empty layout and
                                    // hides the edit label, the state the load path sets for an
                                    // empty body.
                                    if (cardList.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        mTxtPreview.setVisibility(View.GONE);
                                    }
                                } else {
                                    // The dialog was already dismissed when onResponse began, so
                                    // this second call comes after it is gone.
                                    MessageUtils.dismissLoadingDialog();
                                    MessageUtils.showToast(CardOrganizerActivity.this, message);
                                }
                            } catch (JSONException e) {
                                // Malformed replies are only logged; no toast is shown.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
