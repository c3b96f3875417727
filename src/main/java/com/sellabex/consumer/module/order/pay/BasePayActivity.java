/*
 * Runs a checkout screen. It reads a payment request and a fee note from the launching extras,
 * asks the presenter for the available payment methods, and lets the user pick one from a list.
 * Submitting starts the chosen path: Alipay gets a signed order and pays through PaymentHelper,
 * WeChat requests a prepay order and is finished when the screen resumes, and inner settlement
 * goes straight to completing the order. When the request carries an appended price, every path
 * ends in payWithAppendPrice; otherwise it ends in generatePayOrder, whose reply shows a success
 * toast and closes the screen. Presenter replies reach handleView keyed by request code.
 */
package com.sellabex.consumer.module.order.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.PayShowBean;
import com.sellabex.consumer.bean.PrePayInfoBean;
import com.sellabex.consumer.bean.request.order.pay.GeneratePayOrderRequest;
import com.sellabex.consumer.bean.request.order.pay.PrePayInfoRequest;
import com.sellabex.consumer.f.share.PaymentHelper;
import com.sellabex.consumer.f.share.WeChatApi;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.PayShowAdapter;
import com.sellabex.consumer.view.ListLinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePayActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView titleTv;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    @BindView(R.id.pay_gp)
    ListLinearLayout payGp;
    @BindView(R.id.pay_price_tv)
    TextView payPriceTv;
    /**
     * The adapter holds payShows itself, and handleView(1012) refills that list in place before
     * notifying the adapter, so the list must not be reassigned after initData.
     */
    private PayShowAdapter adapter;
    private List<PayShowBean> payShows;
    // AILIPAY = 0, WECHATPAY = 1, INNERPAY = 2
    /**
     * 支付方式，默认支付宝
     */
    private int payType = 0;
    /**
     * payRequest stays null if the extras carry none; tradeNo and payFee are copied from it only
     * in that case, so they stay null as well, while payTips falls back to an empty string.
     */
    private PrePayInfoRequest payRequest;
    private String tradeNo, payFee, payTips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText("支付");
        // Both extras are read under the keys that PayActivity.start writes, payRequest and
        // payTips.
        payRequest = (PrePayInfoRequest) getBundleExtras().getSerializable("payRequest");
        payTips = getBundleExtras().getString("payTips", "");

        payShows = new ArrayList<>();
        adapter = new PayShowAdapter(payShows);
        payGp.setAdapter(adapter);

        // 加载支付方式
        if (payRequest != null) {
            tradeNo = payRequest.outTradeNo;
            payFee = payRequest.totalFee;
            // The fee text is shown as sent, with no formatting; for example, a totalFee of
            // "12.50" shows the RMB string followed by 12.50.
            payPriceTv.setText(getString(R.string.RMB) + payFee);
            // Spare-part orders query with account type "2" and other orders with "1"; the method
            // list comes back in handleView as code 1012.
            loadPayMethods(tradeNo, payRequest.isSpareOrder() ? "2" : "1");
        }

        ItemListener listener = new ItemListener() {
            @Override
            public void onItemClick(Object data) {
                // Clicking a row only records the pay type; nothing is sent until the submit
                // button is pressed.
                selectPayType((PayShowBean) data);
            }

            /**
             * 选择支付方式
             * @param data 数据
             */
            public void selectPayType(PayShowBean data) {
                // The first matching flag wins, and a bean with none of the three flags sets -1,
                // which makes submitPay show the choose-a-method toast.
                if (data.isAILIPAY())
                    payType = 0;
                else if (data.isWECHATPAY())
                    payType = 1;
                else if (data.isInnerPAY())
                    payType = 2;
                else
                    payType = -1;
            }
        };
        adapter.setItemListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WeChat payment happens in another app, so its completion is picked up here when the
        // screen comes back with a pending WeChat request. The state is reset first so that a
        // later resume does not submit the same order again.
        if (WeChatApi.getInstance().isPayRequest() && WeChatApi.getInstance().isPending()) {
            WeChatApi.getInstance().reset();
            if (payRequest != null) {
                if (payRequest.isAppendPrice()) {
                    payWithAppendPrice(tradeNo, payFee, payTips, "WeChatPay");
                } else {
                    generatePayOrder("WeChatPay", payRequest.isSpareOrder());
                }
            }
        }
    }

    @OnClick({R.id.backTo, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.submit_tv:
                submitPay();
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitPay() {
        // Alipay and WeChat first get a signed or prepay order from the server, while case 2 skips
        // that step and completes the order directly.
        switch (payType) {
            case 0:
                requestAliPay();
                break;
            case 1:
                requestWeChatPay();
                break;
            case 2:
                if (payRequest.isAppendPrice()) {
                    payWithAppendPrice(tradeNo, payFee, payTips, "InnerSettle");
                } else {
                    generatePayOrder("InnerSettle", payRequest.isSpareOrder()); // 内部支付
                }
                break;
            default:
                MessageUtils.showToast(context, "请选择支付方式");
                break;
        }
    }

    /**
     * 加载支付方式
     */
    private void loadPayMethods(String tradeNo, String accountType) {
        getPresenter().requestPayDetail(1012, tradeNo, accountType); // 1工单 2备件
    }

    /**
     * 请求支付宝支付
     */
    private void requestAliPay() {
        getPresenter().requestSignOrder(101, buildPrePayRequest(true));
    }

    /**
     * 请求微信支付
     */
    private void requestWeChatPay() {
        // When WeChat is not installed, no request is sent from here.
        if (WeChatApi.getInstance().checkWeChatInstalled()) {
            getPresenter().requestUnifiedOrder(102, buildPrePayRequest(false));
        }
    }

    /**
     * 微信和支付宝
     */
    private PrePayInfoRequest buildPrePayRequest(boolean isAliPay) {
        // Returns null when no request was passed in; the flag picks the Alipay or WeChat form of
        // the request through getTrueRequest.
        return payRequest == null ? null : payRequest.getTrueRequest(isAliPay);
    }

    /**
     * 生成支付订单
     */
    private void generatePayOrder(String payType, boolean isSpareOrder) {
        GeneratePayOrderRequest orderRequest = new GeneratePayOrderRequest();
        orderRequest.payType = payType;
        // Spare-part orders go by orderId to the order-payment call, others by ticketId to the
        // generate-order call, and both reply under code 100.
        if (isSpareOrder) {
            orderRequest.orderId = tradeNo;
            getPresenter().requestOrderPayment(100, orderRequest);
        } else {
            orderRequest.ticketId = tradeNo;
            getPresenter().requestGenerateOrder(100, orderRequest);
        }
    }

    @Override
    public void handleView(int reqeustCode, Object data) {
        super.handleView(reqeustCode, data);
        isShowLoading = true;
        switch (reqeustCode) {
            case 100:
                onPaySuccess();
                break;
            case 101:
                final PrePayInfoBean aliPayInfo = (PrePayInfoBean) data;
                // The Runnable is handed to PaymentHelper; when it runs, it completes the order
                // the same way inner settlement does, tagged AliPay.
                PaymentHelper.getInstance().pay(this, aliPayInfo.signedOrder, new Runnable() {
                    @Override
                    public void run() {
                        if (payRequest.isAppendPrice()) {
                            payWithAppendPrice(tradeNo, payFee, payTips, "AliPay");
                        } else {
                            generatePayOrder("AliPay", payRequest.isSpareOrder());
                        }
                    }
                });
                break;
            case 102:
                PrePayInfoBean weChatPayInfo = (PrePayInfoBean) data;
                // This only launches the WeChat request; completion is handled later in onResume.
                PaymentHelper.getInstance().requestPrePay(weChatPayInfo);
                break;
            case 1012:
                List<PayShowBean> payShowBeans = (List<PayShowBean>) data;
                // An empty or missing list leaves the method section's visibility and the old rows
                // unchanged.
                if (!ListUtils.isEmpty(payShowBeans)) {
                    payLl.setVisibility(View.VISIBLE);
                    payShows.clear();
                    payShows.addAll(payShowBeans);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void handleError(int requestCode, int errorCode, String msg) {
        switch (requestCode) {
            // A failed code-100 request takes the same path as a successful one, so the screen
            // closes either way.
            case 100:
                // 生成支付订单，不判断异常
                onPaySuccess();
                break;
            default:
                super.handleError(requestCode, errorCode, msg);
                break;
        }
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        MessageUtils.showToastResId(this, R.string.pay_success);
        finish();
    }

    /**
     * 带追加费用的支付
     *
     * @param tradeNo 工单号
     * @param payFee  支付金额
     * @param tips    支付信息
     * @param type    支付方式
     */
    public abstract void payWithAppendPrice(String tradeNo, String payFee, String tips, String type);
}
