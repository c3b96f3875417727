/*
 * Order request that adds a changed service date and a total price, both as strings.
 */
package com.sellabex.consumer.bean.request.order;

public class ChangeDatePriceRequest extends OrderRequest {
    public String changServiceDate;
    public String totalprice;
}
