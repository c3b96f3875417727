/*
 * Lets the user pick orders that are waiting for an invoice and hands them on to InvoiceActivity.
 * initDatas reads the "from" extra, shows either the select-all row ("enginner") or the company
 * filter row ("corp"), and calls loadWaitDrawBills. That method passes the response to
 * parseEngineerOrders or parseCorpEntries, and company chips built there call loadCorpOrders,
 * whose result goes to parseCorpOrders. invoiceList, checkedMap and selectedOrders are the same
 * instances held by InvoiceSelectAdapter, so every path changes them in place and then calls
 * notifyDataSetChanged. Submitting starts InvoiceActivity with request 101, and a 102 result
 * closes this screen.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.fp.ChooseOrderCorpEntry;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.bean.fp.InvoiceLists;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.adapter.invoice.InvoiceSelectAdapter;
import com.sellabex.consumer.util.DensityUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.view.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// 选择要开发票的订单
public class ChooseOrderActivity extends BaseActivity implements InvoiceSelectAdapter.OnSelectCountListener {

    private RecyclerView recyclerView;

    private CheckBox chooseAllCheckBox;
    private LinearLayout corpLayout, chooseAllLayout, netErrorLayout, emptyLayout;
    private FlowLayout flowLayout;
    private CheckBox corpCheckBox;

    private TextView submitTextView;

    private InvoiceSelectAdapter adapter;

    /**
     * Check state keyed by position in invoiceList, not by order, so it has to be rebuilt whenever
     * invoiceList is replaced, because the same index may then point at a different order.
     */
    private Map<Integer, Boolean> checkedMap;
    /**
     * Orders the user has picked; membership tests use InvoiceBean's equals and hashCode, and the
     * set itself is what gets forwarded on submit.
     */
    private Set<InvoiceBean> selectedOrders;
    private List<InvoiceBean> invoiceList;

    /**
     * The launching intent's extras, reused as the bundle sent to InvoiceActivity, so everything
     * that came in (including "from") travels on with "chosenOrders".
     */
    private Bundle extras;

    private String from;

    /**
     * 页码。
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_order;
    }

    /**
     * 加载布局
     */
    @Override
    protected void initView() {
        super.initView();

        netErrorLayout = (LinearLayout) byView(R.id.activity_choose_order_net_error);
        emptyLayout = (LinearLayout) byView(R.id.activity_choose_order_empty);
        corpLayout = (LinearLayout) byView(R.id.activity_choose_order_ll_corp);
        flowLayout = (FlowLayout) byView(R.id.activity_choose_order_flowlayout);
        corpCheckBox = (CheckBox) byView(R.id.activity_choose_order_iv_cb);
        recyclerView = (RecyclerView) byView(R.id.activity_choose_order_lv);
        chooseAllCheckBox = (CheckBox) byView(R.id.activity_choose_order_cb_chooseall);
        chooseAllLayout = (LinearLayout) byView(R.id.activity_choose_order_ll_chooseall);
        submitTextView = (TextView) byView(R.id.activity_choose_order_send_tv);

        submitTextView.setOnClickListener(this);

        // Starts the company filter collapsed at a fixed 34dp height; the toggle below switches
        // between that height and wrap_content to fold or unfold the chips.
        corpLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dipToPx(this, 34.0F)));

        corpCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    corpLayout.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    corpLayout.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    DensityUtils.dipToPx(ChooseOrderActivity.this, 34.0F)));
                }
            }
        });

        // 选择全部复选框的监听事件
        chooseAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a real tap, so calls to setChecked from code (such as
                // from the adapter, which receives this checkbox) do not wipe or refill the
                // selection.
                if (chooseAllCheckBox.isPressed()) {
                    if (isChecked) {
                        // Clearing first makes the set equal exactly the current list, so with 3
                        // orders loaded the button reads "开发票(共3单)".
                        selectedOrders.clear();// 先清空原list
                        for (int i = 0; i < invoiceList.size(); i++) {
                            checkedMap.put(i, true);
                            selectedOrders.add(invoiceList.get(i));
                        }
                        submitTextView.setText("开发票(共" + selectedOrders.size() + "单)");
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < invoiceList.size(); i++) {
                            checkedMap.put(i, false);
                        }
                        selectedOrders.clear();
                        submitTextView.setText("开发票");
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initDatas() {
        // Stores "visible" under this preferences key every time the screen opens.
        SpUtils.putString(ChooseOrderActivity.this, "is_visible_invoice_corp_dialog", "visible");

        setTabTitleText(R.string.choose_order);
        setTabBackVisible(true);

        // All three collections are created before the adapter because the adapter keeps these
        // references; assigning new instances later would leave it showing stale data.
        selectedOrders = new HashSet<>();// 初始化已选中订单的集合

        invoiceList = new ArrayList<>();
        checkedMap = new HashMap<>();// 初始化checkedMap，key为index，value为check状态
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new InvoiceSelectAdapter(this, invoiceList, checkedMap, selectedOrders, chooseAllCheckBox);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();

            from = extras.getString("from");
            // Any other non-empty value leaves both rows as the layout defines them but still
            // triggers a load, which then uses the enterprise endpoint.
            if (!TextUtils.isEmpty(from) && from.equals("enginner")) {
                corpLayout.setVisibility(View.GONE);
                chooseAllLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(from) && from.equals("corp")) {
                corpLayout.setVisibility(View.VISIBLE);
                chooseAllLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(from)) {
                // An empty department id is turned into "all" inside loadWaitDrawBills, so the
                // first load is unfiltered.
                loadWaitDrawBills(from, "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.activity_choose_order_send_tv:
                // With no extras nothing happens; an empty selection stops here with a toast and
                // never reaches InvoiceActivity.
                if (extras != null) {
                    if (selectedOrders != null) {
                        if (selectedOrders.size() == 0) {
                            MessageUtils.showToast(ChooseOrderActivity.this, "请至少选择一个订单");
                            return;
                        }
                    }
                    // The HashSet is passed directly; the cast works because HashSet implements
                    // Serializable.
                    extras.putSerializable("chosenOrders", (Serializable) selectedOrders);
                    goTo(InvoiceActivity.class, 101, extras);
                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 102 for request 101 closes this screen; any other result keeps it open with
        // the current selection.
        if (requestCode == 101 && resultCode == 102) {
            finish();
        }
    }

    /**
     * 获取个人或企业待开发票列表
     */
    private void loadWaitDrawBills(final String from, String departmentId) {
        String accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        String url;
        // Only "enginner" uses the personal endpoint; every other value falls through to the
        // enterprise one.
        if (from.equals("enginner")) {
            url = "https://api.consumer-service.example/server/invoice/userOrdinaryWaitDrawBill";
        } else {
            url = "https://api.consumer-service.example/server/invoice/enterpriseWaitDrawBill";
        }

        if (TextUtils.isEmpty(departmentId)) {
            departmentId = "all";
        }

        // Without a network or a stored token it shows the error layout and makes no request, so
        // the list keeps its previous contents.
        if (!NetworkUtils.isNetworkAvailable(this) || TextUtils.isEmpty(accessToken)) {
            netErrorLayout.setVisibility(View.VISIBLE);
            MessageUtils.showToastResId(ChooseOrderActivity.this, R.string.net_error);
            return;
        }

        netErrorLayout.setVisibility(View.GONE);

        MessageUtils.showLoadingDialog(ChooseOrderActivity.this);

        // The pageIndex and pageSize sent here are fixed strings and do not follow the pageIndex
        // field.
        OkHttpUtils.get().url(url).addParams("pageIndex", "0").addParams("pageSize", "0")
                .addParams("departmentId", departmentId).addHeader("Content-type", "application/json")
                .addHeader("access_token", accessToken).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MessageUtils.dismissLoadingDialog();
                MessageUtils.showToastResId(ChooseOrderActivity.this, R.string.net_error);
                ConsumerApp.log(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MessageUtils.dismissLoadingDialog();
                try {
                    JSONObject responseObject = new JSONObject(response);
                    String result = responseObject.optString("result");
                    String msg = responseObject.optString(ParamKeys.message);

                    // Anything other than "success" shows the server's message; a JSON parse
                    // failure is only printed, and the loading dialog has already been closed.
                    if (result.equals("success")) {
                        if (from.equals("enginner")) {
                            parseEngineerOrders(response);
                        } else {
                            parseCorpEntries(response);
                        }

                    } else {
                        MessageUtils.showToast(ChooseOrderActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析个人订单数据
     */
    private void parseEngineerOrders(String response) {
        // Gson maps the whole response onto InvoiceLists, and the orders are read from its body.
        InvoiceLists engineerOrdersList = new Gson().fromJson(response, InvoiceLists.class);
        if (engineerOrdersList != null) {
            List<InvoiceBean> body = engineerOrdersList.getBody();
            if (body != null && body.size() > 0) {
                emptyLayout.setVisibility(View.GONE);

                if (pageIndex == 0) {
                    invoiceList.clear();
                }
                invoiceList.addAll(body);

                // 刷新时当选中的集合中包含当前list的数据时，将checkBox选中状态
                for (int i = 0; i < invoiceList.size(); i++) {
                    if (selectedOrders != null && selectedOrders.contains(invoiceList.get(i))) {
                        checkedMap.put(i, true);
                    } else {
                        checkedMap.put(i, false);
                    }
                }

                adapter.notifyDataSetChanged();
            } else if (body != null && body.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 解析企业订单信息
     */
    private void parseCorpEntries(String response) {
        try {
            JSONObject object = new JSONObject(response);

            // The body field is extracted as a string and parsed on its own, separately from the
            // result/message envelope.
            ChooseOrderCorpEntry corpEntry = new Gson()
                    .fromJson(object.optString("body"), ChooseOrderCorpEntry.class);
            if (corpEntry != null) {
                List<InvoiceBean> ticketOrderList = corpEntry.getTicketOrderList();// 订单信息
                final List<EngineerOrCompanyBean> enterpriseInfoList = corpEntry.getEnterpriseInfoList();// 企业信息列表
                // Old chips are removed first so a reload does not duplicate them, and so child
                // indexes line up with enterpriseInfoList again.
                flowLayout.removeAllViews();
                if (enterpriseInfoList != null && enterpriseInfoList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    for (int i = 0; i < enterpriseInfoList.size(); i++) {
                        final CheckBox checkBox = new CheckBox(this);

                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DensityUtils.dipToPx(this, 22.0F));
                        params.rightMargin = DensityUtils.dipToPx(this, 6.0F);
                        params.bottomMargin = DensityUtils.dipToPx(this, 6.0F);
                        checkBox.setLayoutParams(params);

                        checkBox.setGravity(Gravity.CENTER);
                        checkBox.setPadding(DensityUtils.dipToPx(this, 8.0F), 0,
                                DensityUtils.dipToPx(this, 8.0F), 0);
                        if (!TextUtils.isEmpty(enterpriseInfoList.get(i).getEnterpriseName())) {
                            checkBox.setText(enterpriseInfoList.get(i).getEnterpriseName());
                        }

                        checkBox.setTextColor(ContextCompat.getColorStateList(this,
                                R.color.color_3_white));
                        checkBox.setTextSize(14);
                        checkBox.setSingleLine();
                        checkBox.setEllipsize(TextUtils.TruncateAt.END);
                        // With no button drawable, the checked state shows only through the
                        // background selector, which makes each checkbox look like a tag chip.
                        checkBox.setButtonDrawable(null);
                        checkBox.setBackgroundResource(R.drawable.border_color_d_solid_red_checked);

                        flowLayout.addView(checkBox);

                        // The tag is the index into both enterpriseInfoList and the flowLayout
                        // children; both line up because chips are added in list order right after
                        // removeAllViews.
                        checkBox.setTag(i);

                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Acts as single choice: every chip is unchecked, then the tapped
                                // one gets its new state back. Those setChecked calls are not
                                // presses, so they do not re-enter this branch. Checking a chip
                                // loads that department's orders (nothing happens if its id is
                                // empty), and unchecking reloads "all".
                                if (buttonView.isPressed()) {
                                    int childCount = flowLayout.getChildCount();
                                    for (int j = 0; j < childCount; j++) {
                                        ((CheckBox) flowLayout.getChildAt(j)).setChecked(false);
                                    }
                                    int tag = (int) checkBox.getTag();
                                    ((CheckBox) flowLayout.getChildAt(tag)).setChecked(isChecked);

                                    EngineerOrCompanyBean bean = enterpriseInfoList.get(tag);
                                    if (((CheckBox) flowLayout.getChildAt(tag)).isChecked()) {
                                        if (bean != null && !TextUtils.isEmpty(bean.getDepartmentId())) {
                                            loadCorpOrders(bean.getDepartmentId());
                                        }
                                    }
                                    if (!((CheckBox) flowLayout.getChildAt(tag)).isChecked()) {
                                        loadCorpOrders("all");
                                    }
                                }
                            }
                        });
                    }

                } else {
                    // With no enterprises the empty view is shown, but a non-empty order list just
                    // below hides it again.
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                if (ticketOrderList != null && ticketOrderList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);

                    if (pageIndex == 0) {
                        invoiceList.clear();
                    }
                    invoiceList.addAll(ticketOrderList);

                    for (int i = 0; i < invoiceList.size(); i++) {
                        if (selectedOrders != null && selectedOrders.contains(invoiceList.get(i))) {
                            checkedMap.put(i, true);
                        } else {
                            checkedMap.put(i, false);
                        }

                        // For "corp" each bean's own checked flag is set to true, while checkedMap
                        // still reflects only selectedOrders; the two are kept separately.
                        if (from != null) {
                            if (from.equals("corp")) {
                                invoiceList.get(i).setChecked(true);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else if (ticketOrderList != null && ticketOrderList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取企业订单
     */
    private void loadCorpOrders(final String departmentId) {
        String accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        // Unlike loadWaitDrawBills it does not show the error layout, and request errors are only
        // logged with no toast.
        if (!NetworkUtils.isNetworkAvailable(this) || TextUtils.isEmpty(accessToken)) {
            MessageUtils.showToastResId(ChooseOrderActivity.this, R.string.net_error);
            return;
        }

        MessageUtils.showLoadingDialog(ChooseOrderActivity.this);

        OkHttpUtils.get().url("https://api.consumer-service.example/server/invoice/enterpriseWaitDrawBill")
                .addParams("departmentId", departmentId)
                .addHeader("Content-type", "application/json")
                .addHeader("access_token", accessToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MessageUtils.dismissLoadingDialog();
                ConsumerApp.log(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MessageUtils.dismissLoadingDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    String result = object.optString("result");
                    String msg = object.optString(ParamKeys.message);

                    if (result.equals("success")) {
                        parseCorpOrders(response, departmentId);
                    } else {
                        MessageUtils.showToast(ChooseOrderActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析企业订单数据
     */
    private void parseCorpOrders(String response, String departmentId) {
        try {
            JSONObject object = new JSONObject(response);
            ChooseOrderCorpEntry corpEntry = new Gson().fromJson(object.optString("body"), ChooseOrderCorpEntry.class);
            if (corpEntry != null) {
                List<InvoiceBean> orderList = corpEntry.getTicketOrderList();// 订单信息
                if (orderList != null && orderList.size() > 0) {

                    if (pageIndex == 0) {
                        invoiceList.clear();
                    }
                    invoiceList.addAll(orderList);

                    // "all" (a chip unchecked) clears the selection and marks every row unchecked,
                    // while a specific department selects every order it returns; for example, 4
                    // returned orders give a set of 4 and "开发票(共4单)".
                    if (!TextUtils.isEmpty(departmentId) && departmentId.equals("all")) {
                        selectedOrders.clear();
                        for (int i = 0; i < invoiceList.size(); i++) {
                            checkedMap.put(i, false);
                            invoiceList.get(i).setChecked(true);
                        }
                    } else {
                        selectedOrders.clear();
                        for (int i = 0; i < invoiceList.size(); i++) {
                            checkedMap.put(i, true);
                            invoiceList.get(i).setChecked(true);
                            selectedOrders.add(invoiceList.get(i));
                        }
                    }

                    // The button text is recomputed here because the whole selection was replaced
                    // without going through the adapter's count callback.
                    if (selectedOrders.size() == 0) {
                        submitTextView.setText("开发票");
                    } else {
                        submitTextView.setText("开发票(共" + selectedOrders.size() + "单)");
                    }

                    adapter.notifyDataSetChanged();
                } else if (orderList != null && orderList.size() == 0) {
                    // A department with no orders empties all three shared collections and resets
                    // the label, so no order from the previous filter can still be submitted.
                    invoiceList.clear();
                    checkedMap.clear();
                    selectedOrders.clear();
                    submitTextView.setText("开发票");
                    adapter.notifyDataSetChanged();
                    MessageUtils.showToast(ChooseOrderActivity.this, "没有更多数据了");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectCountChanged(int selectedCount) {
        if (submitTextView != null) {
            if (selectedCount == 0) {
                submitTextView.setText("开发票");
            } else {
                submitTextView.setText("开发票(共" + selectedCount + "单)");
            }
        }
    }
}
