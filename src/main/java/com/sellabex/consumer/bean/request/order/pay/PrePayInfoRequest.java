/*
 * Holds the fields of a pre-payment request and converts them into the form actually sent.
 * getPayRequestByOrder fills a request from an order. getTrueRequest builds the outgoing copy: it
 * fixes the trade type, makes append payments use a distinct trade number, and optionally converts
 * the fee into hundredths.
 */
package com.sellabex.consumer.bean.request.order.pay;

import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.bean.orders.OrdersAllBean;

import java.io.Serializable;

public class PrePayInfoRequest extends BaseRequest implements Serializable {

    public String tradeType;

    public String isAppendFee;//	是否为加价支付 1:是 0：否

    public String outTradeNo;

    public String outTradeType;//交易类型 2:备件订单

    public String totalFee;


    public boolean isAppendPrice() {
        return "1".equals(isAppendFee);
    }

    public boolean isSpareOrder() {
        return "2".equals(outTradeType);
    }

    /**
     * Builds a new request and leaves this one unchanged. When isHxChargeDepost is false, totalFee
     * must parse as a double, so a null value or a non-numeric one throws here.
     */
    public PrePayInfoRequest getTrueRequest(boolean isHxChargeDepost) {
        PrePayInfoRequest prePayInfoRequest = new PrePayInfoRequest();
        prePayInfoRequest.tradeType = "APP";
        prePayInfoRequest.isAppendFee = isAppendFee;
        if (isAppendPrice()) {
            // Append payments reuse the ticket number, so a random suffix keeps each trade number
            // distinct, for example "T100" becomes "T100_" followed by the code.
            prePayInfoRequest.outTradeNo = outTradeNo + "_" + StringUtils.randomCode();
        } else {
            prePayInfoRequest.outTradeNo = outTradeNo;
        }
        prePayInfoRequest.outTradeType = outTradeType;
        // The fee is passed through unchanged when isHxChargeDepost is true. Otherwise "12.5" is
        // sent as multiplyExact(12.5, 100.0) turned into a string.
        prePayInfoRequest.totalFee = isHxChargeDepost ? totalFee : StringUtils.multiplyExact(Double.parseDouble(totalFee), 100.0) + "";
        return prePayInfoRequest;
    }


    /**
     * Marks the trade as type "1" and takes the ticket id and amount due from the order. tradeType
     * is left unset; getTrueRequest is what sets it to "APP".
     */
    public static PrePayInfoRequest getPayRequestByOrder(OrdersAllBean ordersAllBean, boolean isAppend) {
        PrePayInfoRequest prePayInfoRequest = new PrePayInfoRequest();
        prePayInfoRequest.outTradeNo = ordersAllBean.getTicketId();
        prePayInfoRequest.isAppendFee = isAppend ? "1" : "0";
        prePayInfoRequest.outTradeType = "1";
        prePayInfoRequest.totalFee = ordersAllBean.getNeedToPay();
        return prePayInfoRequest;
    }
}
