/*
 * Displays one order, identified by the "ticketId" extra, and offers the actions its state allows.
 * Each onResume or new intent asks the presenter for the detail with detailRequestCode. handleView
 * dispatches every response by its request code; the detail response is stored in orderBean and
 * rendered by showOrderDetail, which also fills the two tab fragments and the bottom action bar.
 * Date and price changes go out with priceRequestCode, and their response triggers a fresh detail
 * load, so the screen is redrawn from the server's copy. The cancel and add-price handlers do
 * nothing until the first detail has arrived.
 */
package com.sellabex.consumer.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.FragmentUtils;
import com.telvavio.baselib.util.StringUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.adapter.listener.ValueListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.order.CancelOrderActivity;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.AccountBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.orders.PlanBean;
import com.sellabex.consumer.bean.request.order.ChangeDatePriceRequest;
import com.sellabex.consumer.bean.request.order.SaveEngineerEvRequest;
import com.sellabex.consumer.bean.request.order.pay.PrePayInfoRequest;
import com.sellabex.consumer.module.order.fragment.DemandAndProtocolFragment;
import com.sellabex.consumer.module.order.fragment.OrderExecuteFragment;
import com.sellabex.consumer.module.order.pay.PayActivity;
import com.sellabex.consumer.module.order.status.OrderStatusViews;
import com.sellabex.consumer.util.DrawableUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.ArcCardLayout;
import com.sellabex.consumer.view.dialog.AddPriceDialog;
import com.sellabex.consumer.view.dialog.AppendPriceDialog;
import com.sellabex.consumer.view.dialog.EvaluateEngineerDialog;
import com.sellabex.consumer.view.picker.DatePicker;
import com.sellabex.consumer.view.picker.OnPickerSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.service_sign_num_tv)
    TextView signNumTv;
    @BindView(R.id.service_who_tv)
    TextView serviceWhoTv;
    @BindView(R.id.service_is_urgent_tv)
    TextView serviceIsUrgentTv;
    @BindView(R.id.service_status_tv)
    TextView serviceStatusTv;
    @BindView(R.id.service_id_tv)
    TextView serviceIdTv;
    @BindView(R.id.service_name_tv)
    TextView serviceNameTv;
    @BindView(R.id.service_content_tv)
    TextView serviceContentTv;
    @BindView(R.id.service_location_tv)
    TextView serviceLocationTv;
    @BindView(R.id.service_time_tv)
    TextView serviceTimeTv;
    @BindView(R.id.service_address_tv)
    TextView serviceAddressTv;
    @BindView(R.id.service_price_tv)
    TextView servicePriceTv;
    @BindView(R.id.service_ways_tv)
    TextView serviceWaysTv;
    @BindView(R.id.update_time_tv)
    TextView updateTimeTv;
    @BindView(R.id.add_price_tv)
    TextView addPriceTv;
    @BindView(R.id.update_time_ll)
    ArcCardLayout updateTimeLl;
    @BindView(R.id.service_execute_rb)
    RadioButton serviceExecuteRb;
    @BindView(R.id.service_detail_rb)
    RadioButton serviceDetailRb;
    @BindView(R.id.order_execute_tab)
    View orderExecuteTab;
    @BindView(R.id.order_detail_tab)
    View orderDetailTab;
    @BindView(R.id.order_container_fl)
    FrameLayout orderContainerFl;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    @BindView(R.id.contact_ll)
    LinearLayout contactLl;
    @BindView(R.id.remake_tv)
    TextView remakeTv;
    @BindView(R.id.bottom_tips_tv3)
    TextView bottomTipsTv3;
    @BindView(R.id.bottom_tips_tv2)
    TextView bottomTipsTv2;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.top_arc_ll)
    ArcCardLayout topArcLl;

    /**
     * Null until the first detailRequestCode response and replaced on every reload. The cancel,
     * add-price, evaluation and protocol paths all read it.
     */
    private OrdersAllBean orderBean;
    private String ticketId;

    //fragments
    private List<Fragment> fragments;
    /**
     * Created on the first render and then updated in place. Because it is added first, it is
     * index 0 of fragments and demandFragment is index 1.
     */
    private OrderExecuteFragment executeFragment;
    private DemandAndProtocolFragment demandFragment;
    //修改服务时间
    private DatePicker updateTimeDialog;

    /**
     * Set on each render to the revenue, or to the total price when revenue is empty.
     * AddPriceDialog starts from this value.
     */
    private String price;//已设定价格
    /**
     * Set by updateActionVisibility on each render. On the add-price click it chooses between the
     * payment dialog (true) and the budget dialog (false).
     */
    private boolean operationOrder;

    /**
     * These codes tell handleView which call a response belongs to, so they must stay distinct
     * (10, 20, 21, 22, 23, 30).
     */
    private final int detailRequestCode = 10;
    private final int priceRequestCode = 20;
    private final int protocolRequestCode = 21;
    private final int saveProtocolRequestCode = 22;
    private final int saveEvRequestCode = 23;
    private final int evRequestCode = 30;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitle.setText("订单详情");
        // Only stores the id; the first detail request is sent from onResume, which runs after
        // creation. fragments must exist before any response reaches showFragments.
        ticketId = getIntent().getStringExtra("ticketId");
        fragments = new ArrayList<>();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is paused before it receives a new intent, so onResume runs afterwards and
        // requests the detail for the new id again.
        ticketId = intent.getStringExtra("ticketId");
        loadOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the order after returning from screens such as
        // cancel, payment or protocol.
        loadOrderDetail();
    }

    // ======= request ==========
    //订单详情
    public void loadOrderDetail() {
        getPresenter().requestOrderDetail(detailRequestCode, ticketId);
    }

    // ============================ click ========================

    @OnClick({R.id.update_time_tv, R.id.add_price_tv, R.id.service_detail_rb, R.id.service_execute_rb, R.id.cancel_order_tv, R.id.backTo})
    public void onViewClicked(View view) {
        // All six clickable views arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.service_execute_rb://实施情况
                showFragment(0);
                break;
            case R.id.service_detail_rb://服务详情
                showFragment(1);
                break;
            case R.id.cancel_order_tv:
                // Cancel needs the loaded ticket id, so taps before the first detail arrives are
                // ignored.
                if (orderBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ticketId", orderBean.getTicketId());
                    goTo(CancelOrderActivity.class, bundle);
                }
                break;
            case R.id.update_time_tv:
                // The picker is built once and reused. Its listener reads ticketId when a date is
                // picked, so after a new intent the new id is used.
                if (updateTimeDialog == null) {
                    updateTimeDialog = new DatePicker(this, new OnPickerSelectedListener() {
                        @Override
                        public void onPickerSelected(String date, String time) {
                            //服务时间
                            ChangeDatePriceRequest request = new ChangeDatePriceRequest();
                            request.ticketId = ticketId;
                            // Only the date is sent; the picked time is not part of the request.
                            // The priceRequestCode response reloads the detail.
                            request.changServiceDate = date;
                            isShowLoading = true;
                            getPresenter().requestChangeServiceDate(priceRequestCode, request);
                        }
                    });
                }
                updateTimeDialog.show();
                break;
            case R.id.add_price_tv:
                if (orderBean != null) {
                    // When operationOrder is true, the entered amount is paid through PayActivity;
                    // otherwise the chosen value is sent to the server as the new total price.
                    if (operationOrder) {
                        AppendPriceDialog priceDialog = new AppendPriceDialog(this, new ValueListener<String, String>() {
                            @Override
                            public void onValueChange(String price, String remark) {
                                try {//最终支付的金额
                                    // The entered amount is set as needToPay on a clone, so
                                    // orderBean keeps its own value while the pay request is built
                                    // from the copy.
                                    OrdersAllBean cloneBean = (OrdersAllBean) orderBean.clone();
                                    cloneBean.setNeedToPay(price);
                                    PrePayInfoRequest request = PrePayInfoRequest.getPayRequestByOrder(cloneBean, true);
                                    PayActivity.start(context, request, remark);
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        priceDialog.show();
                    } else {
                        // The dialog starts from the current price. The chosen item is cast to
                        // String, so the dialog must hand back a String.
                        AddPriceDialog dialog = new AddPriceDialog(this, price, new ItemListener() {
                            @Override
                            public void onItemClick(Object item) {
                                String newprice = (String) item;
                                changePrice(newprice);
                            }

                            public void changePrice(String totalprice) {
                                ChangeDatePriceRequest request = new ChangeDatePriceRequest();
                                request.ticketId = ticketId;
                                request.totalprice = totalprice;
                                isShowLoading = true;
                                // The response to priceRequestCode reloads the detail, which then
                                // shows the new price.
                                getPresenter().requestReadjustPrices(priceRequestCode, request);
                            }
                        });
                        dialog.show();
                    }
                }
                break;
        }
    }

    // ===== handleView ====
    @Override
    public void handleView(int flag, Object object) {
        super.handleView(flag, object);
        switch (flag) {
            // The evaluation was saved: a toast confirms it and the screen closes.
            case evRequestCode:
                MessageUtils.showToast(context, "评价成功");
                finish();
                break;
            case saveEvRequestCode:
                // A saveEvRequestCode response opens the evaluation dialog. Its submit is sent
                // with evRequestCode, so success ends in the case above.
                final EvaluateEngineerDialog evDialog = new EvaluateEngineerDialog(context);
                evDialog.setSubmitListener(new EvaluateEngineerDialog.OnEvaluateSubmitListener() {
                    @Override
                    public void onSubmit(SaveEngineerEvRequest request) {
                        // orderBean is read at submit time, so the order must be loaded by then.
                        request.ticketId = orderBean.getTicketId();
                        AccountBean defaultSignAccount = orderBean.getDefaultSignAccount();
                        // If the default sign account is a company, its id is sent as departmentId
                        // to the enterprise scoring call. A null or personal account goes to the
                        // engineer scoring call.
                        if (defaultSignAccount != null && defaultSignAccount.isCompany()) {//企业订单
                            request.departmentId = defaultSignAccount.id;
                            getPresenter().requestSaveEnterpriseScore(evRequestCode, request);
                        } else {//个人订单
                            getPresenter().requestSaveEngineerScore(evRequestCode, request);
                        }
                    }
                });

                evDialog.show();
                break;
            // Both codes only refresh the order from the server.
            case priceRequestCode://修改时间或价格
            case saveProtocolRequestCode:
                loadOrderDetail();
                break;
            case detailRequestCode://订单详情
                // object must be a non-null OrdersAllBean, because showOrderDetail reads it
                // without a check.
                orderBean = (OrdersAllBean) object;
                showOrderDetail(orderBean);
                break;
            case protocolRequestCode://发起协议
                // The current orderBean is passed as a serializable extra, so it must already be
                // loaded when this response arrives.
                Bundle bundle = new Bundle();
                bundle.putSerializable("detailBean", orderBean);
                bundle.putString("title", "发起协议");
                goTo(ProtocolActivity.class, bundle);
                break;
        }
    }

    /**
     * 订单详情
     */
    private void showOrderDetail(OrdersAllBean orderBean) {

        // The bottom bar becomes visible only once an order has been rendered.
        bottomRl.setVisibility(View.VISIBLE);
        serviceIdTv.setText("编号：" + orderBean.getTicketNo());
        //订单类型
        serviceTypeTv.setText("");
        int drawableId = orderBean.getServiceTypeDrawableId();
        if (drawableId < 0) {//没有类型
            serviceTypeTv.setVisibility(View.GONE);
        } else {
            serviceTypeTv.setVisibility(View.VISIBLE);
            com.telvavio.baselib.util.DrawableUtils.setCompoundDrawable(serviceTypeTv, drawableId, 0);
        }
        if (orderBean.isInSign()) {
            String signUpNumber = orderBean.getSignUpNumber();
            // The count is compared as text. Exactly "0" shows the no-signups message; any other
            // value, such as "5", is placed in the HTML sentence with the number coloured.
            CharSequence text = "0".equals(signUpNumber) ? "暂无人报名"
                    : Html.fromHtml("已有<font color='#FB3E47'>" + signUpNumber + "</font>人报名");
            signNumTv.setText(text);
            signNumTv.setVisibility(View.VISIBLE);
        } else {
            signNumTv.setVisibility(View.GONE);
        }
        serviceWaysTv.setText(orderBean.isRemote() ? "远程" : "现场");
        com.telvavio.baselib.util.DrawableUtils.setCompoundDrawable(serviceWaysTv, orderBean.isRemote() ? R.drawable.icon_remote : R.drawable.icon_not_remote, 0);
        serviceStatusTv.setText(orderBean.getShowStatus());
        serviceNameTv.setText(orderBean.getServiceName());
        //详情
        price = orderBean.getRevenue();
        if (TextUtils.isEmpty(price)) {
            price = orderBean.getTotalprice();
        }
        servicePriceTv.setText(price);
        // When a plan summary exists, it supplies the requirement, region, address and time.
        // Otherwise the order's own fields are used.
        PlanBean detailBean = orderBean.getSummaryBean(orderBean.getPlan());
        if (detailBean != null) {
            serviceContentTv.setText(detailBean.getRequirement());
            serviceLocationTv.setText(StringUtils.setVisibleIfNotEmpty(serviceLocationTv, detailBean.getRegion()));
            serviceAddressTv.setText(StringUtils.setVisibleIfNotEmpty(serviceAddressTv, detailBean.getDetailAddress()));
            serviceTimeTv.setText(detailBean.getServiceTime());
        } else {
            serviceContentTv.setText(orderBean.getServiceContent());
            serviceLocationTv.setText(StringUtils.setVisibleIfNotEmpty(serviceLocationTv, orderBean.getServiceLocation()));
            serviceAddressTv.setText(StringUtils.setVisibleIfNotEmpty(serviceAddressTv, orderBean.getFullAddress()));
            serviceTimeTv.setText(orderBean.getServiceDate());
        }
        //fragment
        showFragments(orderBean);
        // updateBottomActions also refreshes operationOrder, which the add-price click reads.
        updateBottomActions(orderBean);

        // The detail tab's label depends on whether the order has a protocol.
        serviceDetailRb.setText(orderBean.hasProtocol() ? "协议详情" : "需求详情");
        DrawableUtils.tintBackground(serviceStatusTv, orderBean.getStatusBgColor());
        serviceStatusTv.setTextColor(orderBean.getStatusTextColor());
    }

    private void showFragments(OrdersAllBean orderDetail) {
        // The first render creates each fragment with the order; later renders push the new bean
        // into the existing instances.
        if (executeFragment == null) {
            executeFragment = OrderExecuteFragment.newInstance(orderDetail);
        } else {
            executeFragment.setDetailBean(orderDetail);
        }
        if (demandFragment == null) {
            demandFragment = DemandAndProtocolFragment.newInstance(orderDetail);
        } else {
            demandFragment.setDetailBean(orderDetail);
        }
        // fragments reaches size 2 only here, so both are added and the first tab is selected just
        // once. Later reloads keep whichever tab the user chose.
        if (fragments.size() != 2) {//防止重复添加
            fragments.add(executeFragment);
            fragments.add(demandFragment);
            showFragment(0);
        }
    }

    @Override
    public void showFragment(int flag) {
        // flag 0 is the execution tab and 1 the detail tab. The unselected underline is made
        // INVISIBLE rather than GONE, so the layout does not shift.
        switch (flag) {
            case 0:
                serviceExecuteRb.setChecked(true);
                orderExecuteTab.setVisibility(View.VISIBLE);
                orderDetailTab.setVisibility(View.INVISIBLE);
                break;
            case 1:
                serviceDetailRb.setChecked(true);
                orderExecuteTab.setVisibility(View.INVISIBLE);
                orderDetailTab.setVisibility(View.VISIBLE);
                break;
        }
        // flag is used as the index into fragments, so it must be 0 or 1, and fragments must
        // already hold both.
        FragmentUtils.switchFragment(getSupportFragmentManager(), flag, fragments, R.id.order_container_fl);
    }

    /**
     * 根据订单状态刷新按钮显示状态
     */
    private void updateBottomActions(OrdersAllBean orderDetail) {
        //底部按钮
        updateActionVisibility(orderDetail);
        //底部tips
        OrderStatusViews.bindStatus(this, getPresenter(), orderDetail, bottomTipsTv2, bottomTipsTv3, remakeTv, contactLl);
    }

    /**
     * 根据状态刷新操作按钮点击状态
     */
    private void updateActionVisibility(OrdersAllBean orderDetail) {
        // Unfinished orders show the time and price bar. The top card is drawn with its arc only
        // when that bar is visible.
        boolean needApprove = !orderDetail.isFinished();//进行中
        updateTimeLl.setVisibility(needApprove ? View.VISIBLE : View.GONE);
        topArcLl.setNeedCircle(updateTimeLl.getVisibility() == View.VISIBLE);//有底部布局，需要切弧型
        boolean selectedEngineer = orderDetail.isSelectedEngineer();//是否已经选择服务商
        operationOrder = orderDetail.isOperationOrder();//可操作
        // Before an engineer is selected, both buttons show. Afterwards the time button is hidden
        // but keeps its space, and the price button stays only for operable orders. For example,
        // selected and operable leaves only the price button, with the append-fee label, which
        // opens the payment dialog.
        if (!selectedEngineer) {//未选择服务商
            updateTimeTv.setVisibility(View.VISIBLE);
            addPriceTv.setVisibility(View.VISIBLE);
        } else {//已选择服务商
            updateTimeTv.setVisibility(View.INVISIBLE);
            addPriceTv.setVisibility(operationOrder ? View.VISIBLE : View.INVISIBLE);
        }
        if (operationOrder) {
            addPriceTv.setText("追加费用");
        } else {
            addPriceTv.setText("增加预算");
        }
        // Cancel is offered only while the order is unpaid.
        cancelOrderTv.setVisibility(!orderDetail.isPayMoney() ? View.VISIBLE : View.INVISIBLE);//未付款时可取消
    }
}
