/*
 * Confirms or declines an order's protocol through isConfirmOrder for the inherited ticketId.
 */
package com.sellabex.consumer.bean.request.order;

public class ConfirmOrNotProtocolRequest extends OrderRequest {
    public String isConfirmOrder;//    1同意，冻结工程师
}
