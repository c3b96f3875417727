/*
 * Request fields for adding an extra charge to a ticket: ticket id, pay type, amount and charge
 * description.
 */
package com.sellabex.consumer.bean.request.order.pay;

import com.telvavio.baselib.http.BaseRequest;

public class AppendPriceRequest extends BaseRequest {

    public String ticketId;

    public String payType;

    public String money;

    public String chargeDesc;
}
