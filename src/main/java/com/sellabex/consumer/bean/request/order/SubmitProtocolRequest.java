/*
 * Settles protocol fees for a ticket: receiving account id and type, plan and revenue.
 */
package com.sellabex.consumer.bean.request.order;

/**
 *          businessStatement：业务说明：协议费用结算
 */

public class SubmitProtocolRequest extends OrderRequest {
    public String accountId;// 收款账号 ID
    public String accountType;
    public String plan;
    public String revenue;
}
