/*
 * Cancels the order of the inherited ticketId with a reason and a description.
 */
package com.sellabex.consumer.bean.request.order;

/**
 *          businessStatement：业务说明：取消订单
 */

public class CancelOrderRequest extends OrderRequest {
    public String cancelDescribe;
    public String cancelReason;
}
