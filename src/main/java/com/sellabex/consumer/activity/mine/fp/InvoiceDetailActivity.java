/*
 * Shows one invoice's details and status timeline, and lets the user withdraw, reissue, accept or
 * chase it. An invoice id can arrive from the launching intent, a later intent or a push
 * notification's custom JSON. Each path calls loadInvoice, which fetches the invoice with the
 * stored access token and fills the header views. It then picks the bottom buttons from the status
 * of the timeline node whose type is "0" and hands the reversed timeline to InvoiceDetailAdapter.
 * The field invoiceId is set only by a successful load, and refresh and the follow-up requests
 * send it. Requests that change the invoice on the server reload it on success.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.achuanxin.ChatActivity;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.bean.fp.InvoiceStatus;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.adapter.invoice.InvoiceDetailAdapter;
import com.sellabex.consumer.util.DensityUtils;
import com.sellabex.consumer.util.PriceFormatter;
import com.sellabex.consumer.util.ViewInflater;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.FullyLinearLayoutManager;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import okhttp3.Call;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import com.sellabex.consumer.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's action listener, so timeline rows can call back into onOfflineSelected,
 * onHurryRequested and onPhoneCall here, and those calls then send requests with this screen's
 * token and invoice id.
 */
public class InvoiceDetailActivity extends BaseActivity implements InvoiceDetailAdapter.InvoiceActionListener {

    private RelativeLayout tabLayout;
    private TextView priceView,serviceView,timeView,autoCheckView;
    private RecyclerView recyclerView;
    /**
     * Timeline nodes shown in the list. Each successful load replaces it with the bean's list,
     * reversed in place, and passes it to a new adapter.
     */
    private List<InvoiceStatus> statusList;
    private InvoiceDetailAdapter adapter;
    /**
     * Last bean parsed by loadInvoice, or null before the first successful load. onClick, openChat
     * and the reissue flow read it, and the reissue flow also writes two of its fields.
     */
    private InvoiceBean invoice;
    /**
     * Its visible text doubles as the action key: onClick compares the label with three exact
     * strings, so the label set in loadInvoice decides what a tap does.
     */
    private TextView reopenButton;
    private TextView checkInvoiceButton;
    /**
     * Id from the launching extras. Apart from the first load, it is read only as the fallback in
     * onActivityResult.
     */
    private String intentInvoiceId;
    /**
     * Rebuilt on every showContactMenu call. It is kept in a field so the item listeners can
     * dismiss the window that is showing.
     */
    private PopupWindow popupWindow;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout bottomLayout;
    /**
     * Taken from the server's response rather than from an intent, so it stays null until a load
     * succeeds. Pull-to-refresh and the follow-up requests all send this value.
     */
    private String invoiceId;
    /**
     * Held between onPhoneCall and callPhone, because the number is needed only after the
     * permission result comes back.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initView() {
        // The base class is set up first, before this class looks up any views.
        super.initView();
        autoCheckView = byView(R.id.activity_invoice_detail_tv_auto_check);
        refreshLayout = byView(R.id.activity_invoice_detail_swipe);
        tabLayout = byView(R.id.activity_invoice_detail_rl_tab);
        RelativeLayout layout = byView(R.id.activity_invoice_detail_rl_info);
        // A tap on the info block opens the ticket or ticket-list screen, chosen in onClick from
        // how many ticket ids the invoice has.
        layout.setOnClickListener(this);
        priceView = byView(R.id.activity_invoice_detail_tv_price);
        serviceView = byView(R.id.activity_invoice_detail_tv_service);
        timeView = byView(R.id.activity_invoice_detail_tv_time);
        recyclerView = byView(R.id.activity_invoice_detail_recyclerview);
        reopenButton = byView(R.id.activity_invoice_detail_tv_reopen_invoice);
        bottomLayout = byView(R.id.activity_invoice_detail_ll_bot);
        checkInvoiceButton = byView(R.id.activity_invoice_detail_tv_check_invoice);
        reopenButton.setOnClickListener(this);
        checkInvoiceButton.setOnClickListener(this);

        // State before any load: withdraw label shown, accept button hidden. loadInvoice
        // overwrites these once a status node of type "0" is found.
        reopenButton.setVisibility(View.VISIBLE);
        reopenButton.setText("撤回发票");
        checkInvoiceButton.setVisibility(View.GONE);

    }

    @Override
    protected void initDatas() {
        // Title bar setup. The right-hand image is the contact entry, and its icon is picked later
        // once the invoice shows whether it has a department or employee.
        setTabTitleText("发票详情");
        setTabBackVisible(true);
        setTabRightImageIsVisible(true);
        Intent intent = getIntent();
        // A load starts only when the launch extras carry a non-empty "invoiceId". The request is
        // asynchronous, so its callback runs after the rest of this method has set up the list and
        // refresh listener.
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                intentInvoiceId = bundle.getString("invoiceId");
                if(!TextUtils.isEmpty(intentInvoiceId)){
                    loadInvoice(intentInvoiceId);
                }
            }
        }
        // An empty list, so statusList is non-null before the first response replaces it.
        statusList = new ArrayList<>();
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(fullyLinearLayoutManager);
        // Refresh reloads with invoiceId, the id from the last successful load, not with the id
        // the screen was launched with.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInvoice(invoiceId);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the launch intent.
        setIntent(intent);
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                // Loads the new id, but intentInvoiceId keeps the launch id, which
                // onActivityResult still uses as its fallback.
                String id = bundle.getString("invoiceId");
                if(!TextUtils.isEmpty(id)){
                    loadInvoice(id);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns a result when the screen was opened from a push notification. Its custom content
        // is parsed as JSON and must carry an "invoiceId".
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            String s = click.getCustomContent();
            try {
                JSONObject jsonObject = new JSONObject(s);
                // optString returns an empty string for a missing key, so such a payload fails the
                // empty check and nothing loads. Content that is not valid JSON is only logged.
                String invoiceId = jsonObject.optString("invoiceId");
                if(!TextUtils.isEmpty(invoiceId)){
                    loadInvoice(invoiceId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void loadInvoice(String invId) {
        // The token defaults to null, so a missing preference fails the empty check below.
        String token = SpUtils.getStringWithDefault(this, "access_token",null);
        // With no network or no token nothing is requested, and the only visible effect is that a
        // running swipe spinner is stopped.
        if(NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(token)){

            // Pull-to-refresh already shows its own spinner, so the modal loading dialog appears
            // only for loads that the swipe gesture did not start.
            if (!refreshLayout.isRefreshing()) {
                MessageUtils.showLoadingDialog(this);
            }

            com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.portal-app.example/server/invoice/invoiceDetail")
                    .addParams("invoiceId",invId)
                    .addHeader("Content-type", "application/json")
                    .addHeader("access_token", token)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Both progress indicators are cleared on failure, so the screen never
                            // stays blocked.
                            ConsumerApp.showMessage( e.getMessage());
                            MessageUtils.dismissLoadingDialog();
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MessageUtils.dismissLoadingDialog();
                            MessageUtils.dismissLoadingDialog();
                            MessageUtils.dismissLoadingDialog();
                            if(refreshLayout.isRefreshing()){
                                refreshLayout.setRefreshing(false);
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // optString gives an empty string for missing keys, so the equals
                                // calls below cannot throw on a reply without these fields.
                                String result   = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);

                                if (result.equals(ParamKeys.success)) {

                                    Gson gson = new Gson();

                                    String str = jsonObject.optString("body");

                                    // Gson returns null for an empty body, and then the views keep
                                    // the previous invoice's content.
                                    invoice = gson.fromJson(str, InvoiceBean.class);

                                    if(invoice != null){
                                        // The server's own id replaces whatever id was passed in,
                                        // and refresh, recall, accept and the adapter callbacks
                                        // all send this value.
                                        invoiceId = invoice.getInvoiceId();
                                        //聊天的图标设置
                                        if (TextUtils.isEmpty(invoice.getDepartmentId()) && TextUtils.isEmpty(invoice.getEmployeeId())){
                                            setTabRightImageResource(R.mipmap.button_order_service_w);
                                        }else {
                                            setTabRightImageResource(R.mipmap.button_order_customer_w);
                                        }

                                        if(!TextUtils.isEmpty(invoice.getInvoiceAmount())){
                                            // The amount is parsed as a double and formatted. A
                                            // value that does not parse, such as "abc", is shown
                                            // unchanged.
                                            try{
                                                priceView.setText(PriceFormatter.formatPrice(Double.parseDouble(invoice.getInvoiceAmount())));
                                            }catch (NumberFormatException e ){
                                                priceView.setText(invoice.getInvoiceAmount());
                                            }
                                        }
                                        // The reminder line is shown only when the server sends
                                        // non-empty text, and it is hidden again on reloads that
                                        // lack it.
                                        if(!TextUtils.isEmpty(invoice.getRemind())){
                                            autoCheckView.setVisibility(View.VISIBLE);
                                            autoCheckView.setText(invoice.getRemind());
                                        }else {
                                            autoCheckView.setVisibility(View.GONE);

                                        }
                                        // Without a department or employee, the worker names are
                                        // shown as they come.
                                        if (TextUtils.isEmpty(invoice.getEmployeeId()) && TextUtils.isEmpty(invoice.getDepartmentId())) {
                                            serviceView.setText(invoice.getWorkers());

                                        }else{
                                            try{
                                                // Otherwise the ticket count is appended when there
                                                // are several ids: for example "a,b,c" splits into 3
                                                // and shows the workers plus "(共3单)". One id shows
                                                // the workers alone. Empty ids leave the text from
                                                // the previous load.
                                                String ids = invoice.getTicketIds();
                                                if (!TextUtils.isEmpty(ids)) {
                                                    String[] strings = ids.split(",");
                                                    if (strings.length > 0) {
                                                        if (strings.length > 1) {
                                                            serviceView.setText(invoice.getWorkers() + "(" + "共" + strings.length + "单" + ")");
                                                        } else {
                                                            serviceView.setText(invoice.getWorkers());
                                                        }
                                                    }
                                                }
                                            }catch (Exception e){
                                                serviceView.setText(invoice.getWorkers());
                                            }

                                        }
                                        try{
                                            // Keeps the first 16 characters, which drops the
                                            // seconds from a "yyyy-MM-dd HH:mm:ss" value. A
                                            // shorter string or a null date throws, and the catch
                                            // shows the raw value instead.
                                            timeView.setText(invoice.getCreateDate().substring(0,16));
                                        }catch (Exception e){
                                            timeView.setText(invoice.getCreateDate());
                                        }

                                        statusList = invoice.getInvoiceStatusList();
                                        // A missing timeline becomes an empty list, so the loop
                                        // and the reverse below never see null.
                                        if (statusList == null) {
                                            statusList = new ArrayList<>();
                                        }

                                        String status = null;
                                        // The loop does not break, so when several nodes have type
                                        // "0" the last one's status wins. If none does, status
                                        // stays null and the button block is skipped, which leaves
                                        // the bottom bar as the previous load set it.
                                        for(int i = 0;i<statusList.size();i++){
                                            if(statusList.get(i).getNodeType().equals("0")){
                                                status =  statusList.get(i).getStatus();
                                            }
                                        }

                                        if(!TextUtils.isEmpty(status)){
                                            // Statuses that mean the invoice is still in progress
                                            // show only the withdraw button.
                                            if(status.equals("开票中") || status.equals("对方确认中")
                                                    || status.equals("邦邦确认中") || status.equals("请寄送发票")
                                                    || status.equals("请寄送发票") || status.equals("已拒绝重开申请")){

                                                bottomLayout.setVisibility(View.VISIBLE);
                                                reopenButton.setVisibility(View.VISIBLE);
                                                checkInvoiceButton.setVisibility(View.GONE);

                                                // A reissue flag of "1" switches the label to
                                                // "撤回申请", which onClick routes to the recall dialog.
                                                // Any other value keeps "撤回发票", which opens the
                                                // reason screen with flag "cancel".
                                                if(!TextUtils.isEmpty(invoice.getReInvFlag()) && invoice.getReInvFlag().equals("1")){
                                                    reopenButton.setText("撤回申请");
                                                }else{
                                                    reopenButton.setText("撤回发票");
                                                }

                                                // With the reissue flag "1" and status "开票中", the
                                                // bar is hidden completely, even though the label
                                                // was set just above.
                                                if(!TextUtils.isEmpty(invoice.getReInvFlag()) && invoice.getReInvFlag().equals("1")){
                                                    if(status.equals("开票中")){
                                                        bottomLayout.setVisibility(View.GONE);
                                                    }
                                                }

                                            }else if(invoice.isSendType() && status.equals("快递中") || status.equals("线下取送中")){
                                                //邮寄发票
                                                if(invoice.isSendType()){
                                                    bottomLayout.setVisibility(View.VISIBLE);
                                                    reopenButton.setVisibility(View.VISIBLE);
                                                    checkInvoiceButton.setVisibility(View.VISIBLE);
                                                    reopenButton.setText("重开发票");
                                                    checkInvoiceButton.setText("验收发票");
                                                }else {
                                                    bottomLayout.setVisibility(View.GONE);
                                                }
                                            }else if(status.equals("已撤销")){
                                                // For a revoked invoice, the bar appears only when
                                                // canReBill is "1", and then its single button reads
                                                // "重开发票".
                                                bottomLayout.setVisibility(View.VISIBLE);
                                                reopenButton.setVisibility(View.VISIBLE);
                                                checkInvoiceButton.setVisibility(View.GONE);

                                                if(!TextUtils.isEmpty(invoice.getCanReBill()) && invoice.getCanReBill().equals("1")){
                                                    reopenButton.setText("重开发票");
                                                }else {
                                                    bottomLayout.setVisibility(View.GONE);
                                                }
                                            }else{
                                                // Any other status hides the bar, so no action is
                                                // offered.
                                                bottomLayout.setVisibility(View.GONE);
                                            }
                                        }

                                        //翻转发票状态
                                        Collections.reverse(statusList);

                                        if (statusList != null && statusList.size() > 0) {
                                            // Every row's visibility flag is set to "0" before
                                            // binding, so each new adapter starts with all rows in
                                            // the same state.
                                            for(int i = 0;i<statusList.size();i++){
                                                statusList.get(i).setIsItemVisible("0");
                                            }
                                            // A new adapter is built on each load and also gets
                                            // the invoice bean. An empty timeline skips this, so
                                            // the previous adapter stays attached.
                                            adapter = new InvoiceDetailAdapter(InvoiceDetailActivity.this, statusList,invoice);
                                            recyclerView.setAdapter(adapter);
                                        }
                                    }
                                    

                                } else {
                                    // A server failure shows the server's message as a toast, and
                                    // the views keep the last good invoice.
                                    MessageUtils.showToast(InvoiceDetailActivity.this, message);
                                }
                            } catch (JSONException e) {
                                // A reply that is not JSON is only logged. The loading dialog and
                                // spinner were already cleared above.
                                e.printStackTrace();
                            }

                        }
                    });
        }else if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class gets every click first. This switch then adds the cases specific to this
        // screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_invoice_detail_rl_info:
                if(invoice != null){
                    // split drops trailing empty strings, so "t1," counts as one ticket. "t1,t2"
                    // opens the list screen keyed by the invoice id, and a single id opens that
                    // ticket's detail together with the invoice's creation time.
                    String ids = invoice.getTicketIds();
                    if(!TextUtils.isEmpty(ids)){
                        String[] strings = ids.split(",");
                        if(strings.length>0){
                            if(strings.length > 1){
                                Bundle bundle = new Bundle();
                                bundle.putString("invoiceId",invoiceId);
                                goTo(this,InvoicerActivity.class,bundle);
                            }else if(strings.length == 1){
                                Bundle bundle = new Bundle();
                                bundle.putString("ticketId", invoice.getTicketIds());
                                bundle.putString("time", invoice.getCreateDate());
                                goTo(this,OrderUnInvoiceDetailActivity.class,bundle);
                            }
                        }
                    }
                }
                break;
            case R.id.activity_invoice_detail_tv_check_invoice:
                //验收发票
                AlertDialog.Builder cBuilder = new AlertDialog.Builder(this);
                cBuilder.setTitle("确定要验收发票吗?");
                cBuilder.setMessage("验收发票时请确认发票信息无误。");
                cBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        acceptInvoice();
                    }
                });
                cBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                cBuilder.show();
                break;
            case R.id.activity_invoice_detail_tv_reopen_invoice:
                // The action depends on the label that loadInvoice set, so any label change there
                // must be matched here.
                if(reopenButton.getText().toString().trim().equals("重开发票")){

                    // A revoked invoice is reissued through the invoice form. The current invoice
                    // is passed as the only chosen order, and "from" tells the form whether the
                    // invoice has a department or employee.
                    if(!TextUtils.isEmpty(invoice.getInvoiceStatus()) && invoice.getInvoiceStatus().equals("invoRevoke")){
                        Bundle bundle = new Bundle();
                        //标记是工单还是客户
                        if(TextUtils.isEmpty(invoice.getDepartmentId()) && TextUtils.isEmpty(invoice.getEmployeeId())){
                            bundle.putString("from","enginner");
                        }else{
                            bundle.putString("from","corp");
                        }
                        // These setters change the invoice field itself: the amount is copied into
                        // revenue and the ticket ids into ticketId before the bean goes into the
                        // bundle.
                        invoice.setRevenue(invoice.getInvoiceAmount());
                        invoice.setTicketId(invoice.getTicketIds());
                        Set<InvoiceBean> set = new HashSet<>();
                        set.add(invoice);
                        // A HashSet is serializable, so the one-element set can travel in the
                        // bundle.
                        bundle.putSerializable("chosenOrders",(Serializable) set);
                        bundle.putSerializable("invoiceId", invoice.getInvoiceId());

                        goTo(this,InvoiceActivity.class,bundle);

                    }else{
                        // Other reissue cases go to the reason screen with request code 101 and no
                        // flag. Its 101 result triggers a reload in onActivityResult.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("invoiceId", invoiceId);
                        goTo(AgainInvoiceReasonActivity.class, 101, bundle);
                    }

                }else if(reopenButton.getText().toString().trim().equals("撤回发票")){
                    // Withdrawing uses the same reason screen, with flag "cancel", so its result
                    // also reloads the invoice.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag","cancel");
                    bundle.putString("invoiceId",invoiceId);
                    goTo(AgainInvoiceReasonActivity.class,101,bundle);
                } else if(reopenButton.getText().toString().trim().equals("撤回申请")){
                    // Withdrawing a reissue request asks for confirmation first. The dialog's text
                    // says the request cannot be made again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("您确定撤回申请吗?");
                    builder.setMessage("撤回重开发票申请后将不能再次申请");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            recallInvoice();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.alltitle_liucheng:
                // Menu type 0 includes the direct chat entry and needs a department or employee. A
                // null invoice falls through to type 1, which offers only customer service.
                if (invoice != null && (!TextUtils.isEmpty(invoice.getDepartmentId()) || !TextUtils.isEmpty(invoice.getEmployeeId()))) {
                    showContactMenu(0);
                }else {
                    showContactMenu(1);
                }
                break;
            case R.id.backTo:
                finish();
                break;
        }
    }

    private void recallInvoice() {

        // Reads the same stored token that loadInvoice uses.
        String accessToken = SpUtils.getStringWithDefault(this, "access_token",null);

        // Unlike loadInvoice, a missing network or token here shows the network error toast. This
        // request also shows no loading dialog.
        if(NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(accessToken)){

            com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.portal-app.example/serve/invoice/recallApply")
                    .addParams("invoiceId",invoiceId)
                    .addHeader("Content-type", "application/json")
                    .addHeader("access_token", accessToken)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ConsumerApp.showMessage( e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result   = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);
                                if (result.equals(ParamKeys.success)) {
                                    // A successful recall reloads the invoice, and the new status
                                    // then resets the buttons.
                                    loadInvoice(invoiceId);
                                } else {
                                    MessageUtils.showToast(InvoiceDetailActivity.this,message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

        }else {
            MessageUtils.showToastResId(this, R.string.net_error);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the pairs 101/101 (the reason screen opened with 101 above) and
        // 102/103. The reload uses invoiceId, the id from the last successful load, and falls
        // back to intentInvoiceId, the id from the launching intent, when none has loaded yet.
        if((requestCode == 101 && resultCode == 101) || (requestCode == 102 && resultCode == 103)){
            if(!TextUtils.isEmpty(invoiceId)){
                loadInvoice(invoiceId);
            }else if(!TextUtils.isEmpty(intentInvoiceId)){
                loadInvoice(intentInvoiceId);
            }
        }
    }

    private void acceptInvoice() {

        String accessToken = SpUtils.getStringWithDefault(this, "access_token",null);

        // Also requires invoiceId from a successful load. If any of the three checks fails, the
        // method returns without any message.
        if(NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(invoiceId)){
            MessageUtils.showLoadingDialog(this);
            com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.portal-app.example/server/invoice/checkAcceptInvoice")
                    .addParams("invoiceId",invoiceId)
                    .addHeader("access_token", accessToken)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ConsumerApp.showMessage( e.getMessage());
                            MessageUtils.dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Dismissed before parsing, so a reply that is not JSON still clears
                            // the dialog.
                            MessageUtils.dismissLoadingDialog();

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result   = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);
                                if (result.equals(ParamKeys.success)) {
                                    MessageUtils.showToast(InvoiceDetailActivity.this,"验收成功");
                                    // A successful acceptance reloads the invoice, so the new
                                    // status drives the buttons.
                                    loadInvoice(invoiceId);
                                } else{
                                    MessageUtils.showToast(InvoiceDetailActivity.this,message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    private void showContactMenu(int type){
        // Inflated without a parent, so the popup's own width and height below set its size.
        View view = ViewInflater.inflate(R.layout.textview_contact_invoice, null, false);
        TextView customer = (TextView) view.findViewById(R.id.textview_contact_customer);
        TextView service = (TextView) view.findViewById(R.id.textview_contact_service);
        // Type 0 shows the direct chat entry and type 1 hides it. The customer-service entry is
        // always present.
        if(type == 0){
            customer.setVisibility(View.VISIBLE);
        } else{
            customer.setVisibility(View.GONE);
        }
        // 150 dp wide and focusable, so the window takes input while it is showing.
        popupWindow = new PopupWindow(view, DensityUtils.dipToPx(this, 150f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside touches only dismiss a PopupWindow that has a background on older Android
        // versions, so an empty drawable is set together with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches are consumed only when the popup is not focusable. The window
                // was created focusable, so this returns false and the default dismissal runs.
                if ((event.getAction() == MotionEvent.ACTION_OUTSIDE) && !popupWindow.isFocusable()) {
                    return true;
                }
                return false;
            }
        });
        // Gravity 5 is Gravity.RIGHT, so the popup drops below tabLayout and lines up with its
        // right edge.
        popupWindow.showAsDropDown(tabLayout,0,0,5);
        customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each entry closes the popup before starting its action.
                popupWindow.dismiss();
                openChat();
            }
        });
        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                contactCustomerService();
            }
        });

    }

    private void openChat() {
        // Chat opens only when the invoice has an employee id, and that id is the chat partner.
        if(invoice != null && !TextUtils.isEmpty(invoice.getEmployeeId())){
            // Clears the "staffname" preference that contactCustomerService sets for agent chats,
            // so a direct chat does not keep a stale agent name.
            SpUtils.putString(this, "staffname", null);
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", invoice.getEmployeeId());
            // A one-to-one chat type, not a group chat.
            intent.putExtra("chatType", EMMessage.ChatType.Chat);
            // The display name is added only when the worker names are non-empty.
            if(!TextUtils.isEmpty(invoice.getWorkers())){
                intent.putExtra("name", invoice.getWorkers());
            }
            startActivity(intent);
        }
    }

    private void contactCustomerService() {

        String accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        // The stored user id is sent as the request parameter. If it is missing, the default is
        // null.
        String openId = SpUtils.getStringWithDefault(this, ParamKeys.userId,null);

        com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.portal-app.example/server/customerService/allotCustomerService")
                .addParams(ParamKeys.userId,openId)
                .addHeader("Content-type", "application/json")
                .addHeader("access_token", accessToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsumerApp.showMessage( e.getMessage());
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.optString(ParamKeys.result);
                    if (result.equals(ParamKeys.success)) {
                        // getJSONObject throws when "body" is missing or not an object. The catch
                        // below only logs it, so the tap does nothing visible.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("body");
                        String messageC = jsonObject2.optString(ParamKeys.message);
                        String status = jsonObject2.optString("status");
                        String staffName = jsonObject2.optString("staffName");

                        if (!(jsonObject2.optString("status") == null)) {
                            // A "busyness" status shows the server's message in a dialog that has
                            // only a confirm button.
                            if (status.equals("busyness")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InvoiceDetailActivity.this);
                                builder.setTitle(getResources().getString(R.string.warmprompt));
                                builder.setMessage(messageC);
                                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            } else {
                                // Otherwise the assigned agent's staffName becomes the chat
                                // partner id, with a fixed user id and display label. The name is
                                // also stored in preferences, which openChat clears. An empty
                                // staffName does nothing.
                                if (!TextUtils.isEmpty(staffName)) {
                                    Intent intent = new Intent(InvoiceDetailActivity.this, ChatActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userId", staffName);
                                    bundle.putString(ParamKeys.userId, "svc_agent");
                                    intent.putExtra("name", "云帆客服");
                                    intent.putExtras(bundle);
                                    SpUtils.putString(InvoiceDetailActivity.this, "staffname", staffName);
                                    startActivity(intent);
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onOfflineSelected() {
        String accessToken = SpUtils.getStringWithDefault(this, "access_token",null);
        if(NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(invoiceId)){
            com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.portal-app.example/server/invoice/offLineSendInvoice")
                    .addParams("invoiceId",invoiceId)
                    .addHeader("access_token", accessToken)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ConsumerApp.showMessage( e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result   = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);
                                if (result.equals(ParamKeys.success)) {
                                    // A success toast, then a reload so the timeline shows the new
                                    // state.
                                    MessageUtils.showToast(InvoiceDetailActivity.this,"提交成功");
                                    loadInvoice(invoiceId);
                                } else{
                                    MessageUtils.showToast(InvoiceDetailActivity.this,message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Any failed precondition shows the network error toast, including when only the
            // invoice id is missing.
            MessageUtils.showToastResId(this, R.string.net_error);
        }
    }

    @Override
    public void onHurryRequested() {
        String accessToken = SpUtils.getStringWithDefault(this, "access_token",null);
        if(NetworkUtils.isNetworkAvailable(this) && !TextUtils.isEmpty(accessToken)){
            com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.portal-app.example/server/invoice/urgeInvoice")
                    .addParams("invoiceId",invoiceId)
                    .addHeader("access_token", accessToken)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ConsumerApp.showMessage( e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result   = jsonObject.optString(ParamKeys.result);
                                String message = jsonObject.optString(ParamKeys.message);
                                String code  = jsonObject.optString(ParamKeys.code);
                                // Success is either the standard result value or a code of "0".
                                // The invoice is not reloaded afterwards.
                                if (result.equals(ParamKeys.success) || code.equals("0")) {
                                    MessageUtils.showToast(InvoiceDetailActivity.this,"催票成功: "+"催票消息已发给对方~");
                                } else{
                                    MessageUtils.showToast(InvoiceDetailActivity.this,message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            MessageUtils.showToastResId(this, R.string.net_error);
        }
    }

    @Override
    public void onPhoneCall(String phone) {
        // Saved before the request because the call happens later, in callPhone, once permission
        // is granted.
        phoneNumber  = phone;
        //检查拨打电话权限
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.CALL_PHONE
                ).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to PermissionGen, which calls the annotated method for the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void callPhone() {
        AppUtil.callPhone(this, phoneNumber);
    }
}
