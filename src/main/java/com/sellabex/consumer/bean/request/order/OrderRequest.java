/*
 * Base for ticket requests: each subclass inherits ticketId from here.
 */
package com.sellabex.consumer.bean.request.order;

import com.telvavio.baselib.http.BaseRequest;

public class OrderRequest extends BaseRequest {

    /**
     * ticketId 工单ID
     */
    public String ticketId;
}
