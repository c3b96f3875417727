/*
 * Loads one order's details by ticketId from the server, fills the summary and timeline views, and
 * lets the user either request an invoice for that order or open a right-hand drawer with its
 * sign-up and implementation records. initDatas reads the intent extras, chooses which bottom bar
 * to show and calls loadOrderDetail. That call's success callback stores the parsed order in the
 * order field, which onClick and both drawer builders read afterwards. Until that response
 * arrives, onClick ignores every tap. The drawer is locked closed, so it opens only through
 * showSignUpDrawer or showPictureDrawer, and each of these clears the drawer container and then
 * fills it again.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.bean.orders.ListBody;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.orders.PictureList;
import com.sellabex.consumer.bean.orders.PlanBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.adapter.common.PictureAdapter;
import com.sellabex.consumer.module.adapter.common.SignUpAdapter;
import com.sellabex.consumer.util.ListViewHelper;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.util.PriceFormatter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUnInvoiceDetailActivity extends BaseActivity {

    private LinearLayout createInvoiceLayout;
    private TextView createInvoiceView;
    private RelativeLayout sendLayout;
    private DrawerLayout drawerLayout;
    private FrameLayout drawerContainer;
    /**
     * Taken from the "ticketId" intent extra and sent as the query parameter of the detail
     * request.
     */
    private String ticketId;
    /**
     * Read from SpUtils under "access_token" with a null default in initDatas, and sent as a
     * header on all three requests.
     */
    private String accessToken;
    private TextView orderNoView;
    private TextView styleView;
    private TextView budgetView;
    private TextView workerView;
    private TextView doTimeView;
    private TextView checkTimeView;
    private TextView serviceAddressView;
    private TextView serviceContentView;
    private View signUpLine;


    private TextView signUpTimeView;
    private TextView serviceTimeView;
    private TextView checkView;
    private TextView finishView;


    /**
     * Stays null until a detail response with result "success" is parsed; onClick returns early
     * while it is null.
     */
    private OrdersAllBean order;

    private RelativeLayout signUpLayout;
    private RelativeLayout serviceTimeLayout;
    private RelativeLayout checkTimeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_un_invoice_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        createInvoiceLayout = byView(R.id.activity_order_invoice_detail_ll_create_invoice);
        createInvoiceView = byView(R.id.activity_order_invoice_detail_tv_create_invoice);

        sendLayout = byView(R.id.activity_order_uninvoice_detail_rl_send);

        signUpLine = byView(R.id.include_signup_line);

        drawerLayout = byView(R.id.activity_order_uninvoice_detail_drawer);
        // Locking it closed stops the user from swiping the drawer open; the openDrawer calls in
        // the drawer builders still open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        LinearLayout engineer = byView(R.id.activity_order_uninvoice_detail_ll_en);
        engineer.setOnClickListener(this);

        orderNoView = byView(R.id.activity_order_invoice_detail_tv_orderno);
        styleView = byView(R.id.activity_order_invoice_detail_tv_style);
        budgetView = byView(R.id.activity_order_invoice_detail_tv_budget);
        workerView = byView(R.id.activity_order_invoice_detail_tv_worker);

        doTimeView = byView(R.id.activity_order_invoice_detail_tv_do_time);
        checkTimeView = byView(R.id.activity_order_invoice_detail_tv_check_time);
        serviceAddressView = byView(R.id.activity_order_invoice_detail_tv_service_address);
        serviceContentView = byView(R.id.activity_order_invoice_detail_tv_service_content);

        // 右侧抽屉栏容器
        drawerContainer = byView(R.id.activity_order_uninvoice_detail_rightcontainer);

        TextView lookOne = byView(R.id.include_signup_look_one);
        TextView lookTwo = byView(R.id.include_signup_look_two);
        TextView lookThree = byView(R.id.include_signup_look_three);

        lookOne.setOnClickListener(this);
        lookTwo.setOnClickListener(this);
        lookThree.setOnClickListener(this);


        signUpTimeView = byView(R.id.include_signup_tv_signup_time);
        serviceTimeView = byView(R.id.include_signup_tv_servie_time);
        checkView = byView(R.id.include_signup_tv_check);
        finishView = byView(R.id.include_signup_tv_finish);


        signUpLayout = byView(R.id.include_signup_rl_signup);
        serviceTimeLayout = byView(R.id.include_signup_rl_service_time);
        checkTimeLayout = byView(R.id.include_signup_rl_check_time);



        /*
         *  点击发出按钮出来申请开发票页面。
         */
        TextView send = byView(R.id.activity_order_uninvoice_detail_send_tv);
        send.setOnClickListener(this);



    }

    @Override
    protected void initDatas() {
        this.setTabTitleText("订单详情");
        this.setTabBackVisible(true);


        accessToken = SpUtils.getStringWithDefault(this,
                "access_token", null);


        Intent intent = getIntent();
        if (intent != null) {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                ticketId = bundle.getString("ticketId");

                String extra = bundle.getString("flg");
                String time = bundle.getString("time");

                // Only the exact value "uninvoice" shows the send bar; any other value, or no
                // value at all, shows the invoice-creation bar instead.
                if (!TextUtils.isEmpty(extra) && extra.equals("uninvoice")) {

                    sendLayout.setVisibility(View.VISIBLE);
                    createInvoiceLayout.setVisibility(View.GONE);
                } else {

                    sendLayout.setVisibility(View.GONE);
                    createInvoiceLayout.setVisibility(View.VISIBLE);
                }

                // A timestamp of 19 characters or more keeps its first 16 characters, dropping the
                // seconds. A shorter one makes substring throw, and the catch then shows the whole
                // text.
                if (!TextUtils.isEmpty(time)) {
                    try {
                        createInvoiceView.setText(time.substring(0, 16));
                    } catch (Exception e) {
                        createInvoiceView.setText(time);
                    }
                }

                // Called only when the intent carries extras; without them no request is made and
                // order stays null.
                loadOrderDetail();
            }
        }
    }

    private void loadOrderDetail() {

        // When the network is unavailable, only a toast is shown and the request is not retried
        // later.
        if (NetworkUtils.isNetworkAvailable(this)) {

            // The loading dialog is dismissed in both onError and onResponse.
            MessageUtils.showLoadingDialog(this);

            OkHttpUtils.get()
                    .url("https://api.example/orders/v2/detail")
                    .addParams("ticketId", ticketId)
                    .addHeader("access_token", accessToken)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MessageUtils.dismissLoadingDialog();
                            ConsumerApp.showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            MessageUtils.dismissLoadingDialog();

                            try {
                                JSONObject object = new JSONObject(response);
                                String result = object.optString("result");
                                String msg = object.optString(ParamKeys.message);

                                // optString returns an empty string for a missing key, so a
                                // response without "result" falls to the else branch and toasts
                                // msg.
                                if (result.equals("success")) {

                                    Gson gson = new Gson();
                                    order = gson.fromJson(object.optString("body").toString(), OrdersAllBean.class);

                                    orderNoView.setText("订单号：" + order.getTicketNo());

                                    styleView.setText(order.getServiceName());


                                    // The do-time view prefers the sign time and falls back to the
                                    // waiting time; the check-time view below always uses the
                                    // waiting time.
                                    if (!TextUtils.isEmpty(order.getSignTime())) {

                                        try {

                                            // Cut to 16 characters (yyyy-MM-dd HH:mm). A null value
                                            // or a shorter string falls back to the full text.
                                            doTimeView.setText(order.getSignTime().substring(0, 16));
                                        } catch (Exception e) {

                                            doTimeView.setText(order.getSignTime());
                                        }
                                    } else {

                                        try {

                                            doTimeView.setText(order.getWaitingTime().substring(0, 16));
                                        } catch (Exception e) {

                                            doTimeView.setText(order.getWaitingTime());
                                        }
                                    }

                                    try {

                                        checkTimeView.setText(order.getWaitingTime().substring(0, 16));
                                    } catch (Exception e) {

                                        checkTimeView.setText(order.getWaitingTime());
                                    }

                                    // The budget prefers revenue and falls back to totalprice.
                                    // Text that Double.parseDouble rejects, or a null that makes
                                    // it throw, is caught and shown unformatted.
                                    if (!TextUtils.isEmpty(order.getRevenue())) {
                                        try {
                                            budgetView.setText(PriceFormatter.formatPrice(Double.parseDouble(order.getRevenue())));
                                        } catch (Exception e) {
                                            budgetView.setText((order.getRevenue()));
                                        }
                                    } else {
                                        try {
                                            budgetView.setText(PriceFormatter.formatPrice(Double.parseDouble(order.getTotalprice())));
                                        } catch (Exception e) {
                                            budgetView.setText((order.getTotalprice()));
                                        }
                                    }

                                    // An enterprise name takes priority over the appellation; with
                                    // no chosen applicant, the worker view keeps its layout text.
                                    EngineerOrCompanyBean chosenApplicant = order.getChosenApplicant();

                                    if (chosenApplicant != null && chosenApplicant.getEnterpriseName() != null) {
                                        workerView.setText(chosenApplicant.getEnterpriseName());
                                    } else if (chosenApplicant != null) {
                                        workerView.setText(chosenApplicant.getAppellation());
                                    }


                                    // The plan arrives as a JSON string inside the order, so it is
                                    // parsed into a PlanBean in a second step, and only its
                                    // requirement is shown.
                                    if (!TextUtils.isEmpty(order.getPlan())) {

                                        Gson g = new Gson();
                                        PlanBean planBean = g.fromJson(order.getPlan(), PlanBean.class);

                                        serviceContentView.setText(planBean.getRequirement());
                                    }

                                    // Each timeline time is cut to 16 characters with the same
                                    // fallback. A null getter makes substring throw, and
                                    // setText(null) then leaves the view empty.
                                    try {
                                        signUpTimeView.setText(order.getSignTime().substring(0, 16));
                                    } catch (Exception e) {
                                        signUpTimeView.setText(order.getSignTime());

                                    }
                                    try {
                                        serviceTimeView.setText(order.getImplementTime().substring(0, 16));
                                    } catch (Exception e) {
                                        serviceTimeView.setText(order.getImplementTime());
                                    }
                                    try {
                                        checkView.setText(order.getWaitingTime().substring(0, 16));
                                    } catch (Exception e) {
                                        checkView.setText(order.getWaitingTime());
                                    }
                                    try {
                                        finishView.setText(order.getFinishDate().substring(0, 16));
                                    } catch (Exception e) {
                                        finishView.setText(order.getFinishDate());
                                    }

                                } else {
                                    MessageUtils.showToast(OrderUnInvoiceDetailActivity.this, msg);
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
    public void onClick(View view) {
        super.onClick(view);


        // A fresh Bundle is built on each click, so no keys carry over between taps.
        Bundle bundle = new Bundle();
        if (order == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.activity_order_uninvoice_detail_ll_en:
                if (order.getChosenApplicant() != null && order.getChosenApplicant().getEmployeeId() != null) {

                    bundle.putString("employeeId", order.getChosenApplicant().getEmployeeId());
                } else if (order.getChosenApplicant() != null) {

                    bundle.putString("userId", order.getChosenApplicant().getUserId());
                }

                break;


            /*
             * 点击发出按钮出来申请开发票页面。
             */
            case R.id.activity_order_uninvoice_detail_send_tv:

                // A non-empty departmentId sends "corp" and anything else sends "enginner"; these
                // are the same two "from" values that MyInvoiceActivity passes to
                // ChooseOrderActivity.
                if (!TextUtils.isEmpty(order.getChosenApplicant().getDepartmentId())) {

                    bundle.putString("from", "corp");
                } else {

                    bundle.putString("from", "enginner");
                }

                // Wraps this single order, with its ticket id and revenue, in a set. It goes under
                // "chosenOrders" as a HashSet, which is Serializable, and this screen is finished,
                // so Back does not return to it.
                Set<InvoiceBean> set = new HashSet<>();// 要选择的集合

                InvoiceBean iv = new InvoiceBean();
                iv.setTicketId(order.getTicketId());
                iv.setRevenue(order.getRevenue());

                set.add(iv);

                bundle.putSerializable("chosenOrders", (Serializable) set);

                goTo(this, InvoiceActivity.class, bundle);
                this.finish();
                break;

            case R.id.include_signup_look_one:

                // Unlike the other two links, this one skips the network check before opening the
                // drawer.
                showSignUpDrawer(0);
                break;

            case R.id.include_signup_look_three:

                // Applicants with an employee id get the server-loaded records list; all others
                // get the picture drawer. Link three maps to step 2, the finishing stage.
                if (NetworkUtils.isNetworkAvailable(OrderUnInvoiceDetailActivity.this)) {

                    if (order.getChosenApplicant() != null && order.getChosenApplicant().getEmployeeId() != null) {

                        showSignUpDrawer(2);
                    } else {

                        showPictureDrawer(2);
                    }
                } else {
                    MessageUtils.showToastResId(OrderUnInvoiceDetailActivity.this, R.string.net_error);
                }
                break;

            case R.id.include_signup_look_two:

                // Same split as link three, but with step 1, the starting stage.
                if (NetworkUtils.isNetworkAvailable(OrderUnInvoiceDetailActivity.this)) {

                    if (order.getChosenApplicant() != null && order.getChosenApplicant().getEmployeeId() != null) {
                        showSignUpDrawer(1);
                    } else {

                        showPictureDrawer(1);
                    }
                } else {
                    MessageUtils.showToastResId(OrderUnInvoiceDetailActivity.this, R.string.net_error);
                }
                break;

        }
    }


    /*
     *  显示右侧抽屉，获取工程师的签到详情信息。
     */
    private void showSignUpDrawer(final int i) {

        // Clearing the container first makes each tap replace the drawer's content rather than
        // stack a new view under the old one; the drawer opens before any data arrives.
        drawerContainer.removeAllViews();
        drawerLayout.openDrawer(Gravity.RIGHT);

        // statusType is the step plus one, so steps 0, 1 and 2 ask for status types 1, 2 and 3.
        if (order.getChosenApplicant() != null && order.getChosenApplicant().getEmployeeId() != null) {

            View rightView = View.inflate(this, R.layout.drawer_engineer_sign_up, null);

            final ListView engineerLv = rightView.findViewById(R.id.drawer_engineer_sign_up_lv);

            final TextView topTxt = rightView.findViewById(R.id.drawer_engineer_sign_up_toptxt);


            OkHttpUtils.get()
                    .url("https://api.example/server/enterprise/implementDetail")
                    .addParams("ticketId", order.getTicketId())
                    .addParams("statusType", "" + (i + 1))
                    .addHeader("access_token", accessToken)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ConsumerApp.showToast(e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Gson gson = new Gson();
                            // The whole response is parsed straight into a ListBody, with no check
                            // of a "result" field and no loading dialog, unlike the other
                            // requests.
                            ListBody list = gson.fromJson(response, ListBody.class);

                            int id2;

                            // Step 0 uses the drawerfirstview row layout; steps 1 and 2 share
                            // drawersecondview and differ only in the title text. The step is also
                            // passed to SignUpAdapter.
                            if (i == 0) {

                                id2 = R.layout.drawerfirstview;
                                topTxt.setText("工程师签到");
                            } else {

                                id2 = R.layout.drawersecondview;
                                if (i == 1) {

                                    topTxt.setText("工程师开始实施");
                                } else {

                                    topTxt.setText("工程师实施完成");
                                }
                            }

                            SignUpAdapter adapter = new SignUpAdapter(OrderUnInvoiceDetailActivity.this, list.getBody(), id2, i);

                            engineerLv.setAdapter(adapter);

                            ListViewHelper.setListViewHeight(engineerLv);

                        }
                    });

            // The view is added right away, and the list and title are filled in later by the
            // callback through the final engineerLv and topTxt references.
            drawerContainer.addView(rightView);
        } else {


            // Applicants without an employee id get no request here; the drawer shows the order's
            // own sign time and describe text for every step.
            View rightView = View.inflate(this, R.layout.drawerfirstview, null);

            TextView signupTime = rightView.findViewById(R.id.signUpTime);
            TextView signLocal = rightView.findViewById(R.id.signUpLocal);

            if (order != null) {
                // Same cut to 16 characters as in loadOrderDetail.
                try {
                    signupTime.setText(order.getSignTime().substring(0, 16));
                } catch (Exception e) {
                    signupTime.setText(order.getSignTime());
                }
                signLocal.setText(order.getDescribe());
            }
            drawerContainer.addView(rightView);
        }


    }

    private void showPictureDrawer(int i) {

        // Step 1 shows the implementation start time and requests photo category "start". Step 2
        // shows the finish date and requests "end". onClick only ever passes 1 or 2.
        drawerContainer.removeAllViews();
        drawerLayout.openDrawer(Gravity.RIGHT);

        View rightView = View.inflate(this, R.layout.drawersecondview, null);

        TextView signupTime = rightView.findViewById(R.id.signUpTime);
        TextView topTxt = rightView.findViewById(R.id.drawersecondview_tv_top);


        TextView thirdText = rightView.findViewById(R.id.drawersecondview_tv_second_text);

        TextView fourText = rightView.findViewById(R.id.drawersecondview_tv_third_text);
        final GridView gvView = rightView.findViewById(R.id.drawersecondview_gv);


        String flag = null;
        if (i == 1) {

            topTxt.setText(R.string.engineer_do_start);
            thirdText.setText(R.string.start_time);
            fourText.setText(R.string.now_record);
            // The time is cut to 16 characters, as elsewhere on this screen.
            try {
                signupTime.setText(order.getImplementTime().substring(0, 16));
            } catch (Exception e) {
                signupTime.setText(order.getImplementTime());
            }

            flag = "start";
        } else if (i == 2) {

            topTxt.setText(R.string.engineer_do_finished);
            thirdText.setText(R.string.finish_time);
            fourText.setText(R.string.do_record);
            try {
                signupTime.setText(order.getFinishDate().substring(0, 16));
            } catch (Exception e) {
                signupTime.setText(order.getFinishDate());
            }

            flag = "end";
        }


        // The dialog is dismissed in onResponse and onError.
        MessageUtils.showLoadingDialog(this);
        OkHttpUtils.get()
                .url("https://api.example/server/ticket/getImplementPictures")
                .addParams("ticketId", order.getTicketId())
                .addParams("photoCategory", flag)
                .addHeader("Content-type", "application/json")
                .addHeader("access_token", accessToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MessageUtils.dismissLoadingDialog();
                        ConsumerApp.showToast(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MessageUtils.dismissLoadingDialog();

                        try {
                            JSONObject object = new JSONObject(response);
                            String result = object.optString("result");
                            if (result.equals("success")) {

                                Gson gson = new Gson();
                                // Pictures appear only on a "success" result with a non-null list;
                                // any other result leaves the grid empty without a message.
                                PictureList list = gson.fromJson(object.optString("body"), PictureList.class);

                                if (list != null && list.getPictureList() != null) {

                                    PictureAdapter adapter = new PictureAdapter(OrderUnInvoiceDetailActivity.this, list.getPictureList(), R.layout.picture);

                                    gvView.setAdapter(adapter);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Added before the response arrives; gvView is captured as final, so the callback can fill
        // the grid later.
        drawerContainer.addView(rightView);
    }

    /**
     * These lifecycle overrides only call super and add no behavior of their own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
