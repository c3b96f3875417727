/*
 * The concrete pay screen. start packs the request and fee note into the extras the base class
 * reads, and appended-price payments are sent as an extra-charge request under code 90; its reply
 * shows a toast and closes the screen.
 */
package com.sellabex.consumer.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellabex.consumer.bean.request.order.pay.AppendPriceRequest;
import com.sellabex.consumer.bean.request.order.pay.PrePayInfoRequest;
import com.sellabex.consumer.util.MessageUtils;

public class PayActivity extends BasePayActivity {
    /**
     * Fixed at 90, which handleView matches by literal value; the base class uses no code 90.
     */
    private final int requestCode = 90;

    /**
     * 开启PayActivity
     * @param context 上下文
     * @param payRequest 支付请求 PrePayInfoRequest
     * @param payTips 费用说明
     */
    public static void start(Context context, PrePayInfoRequest payRequest, String payTips) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payRequest", payRequest);
        bundle.putString("payTips", payTips);
        context.startActivity(new Intent(context, PayActivity.class).putExtras(bundle));
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void payWithAppendPrice(String tradeNo, String payFee, String tips, String type) {
        AppendPriceRequest priceRequest = new AppendPriceRequest();
        priceRequest.ticketId = tradeNo; // 工单号
        priceRequest.money = payFee;
        priceRequest.chargeDesc = tips;
        priceRequest.payType = type;
        // The reply arrives in handleView as code 90.
        getPresenter().requestExtraCharge(requestCode, priceRequest);
    }

    @Override
    public void handleView(int requestCode, Object infoObj) {
        // The base switch runs first and has no case 90, so only this switch handles the
        // extra-charge reply.
        super.handleView(requestCode, infoObj);
        switch (requestCode) {
            case 90:
                MessageUtils.showToast(context, "追加费用成功");
                finish();
                break;
        }
    }
}
