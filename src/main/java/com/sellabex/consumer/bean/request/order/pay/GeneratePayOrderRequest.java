/*
 * Request fields that tie an order id and a ticket id to a pay type when a payment order is
 * generated.
 */
package com.sellabex.consumer.bean.request.order.pay;

import com.telvavio.baselib.http.BaseRequest;

public class GeneratePayOrderRequest extends BaseRequest{

    public String orderId;

    public String payType;

    public String ticketId;

}
