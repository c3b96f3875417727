/*
 * Refuses a ticket for a user, with a reason and a rightPhoto value.
 */
package com.sellabex.consumer.bean.request.order;

/**
 *          businessStatement：业务说明：拒绝接受工单
 */

public class RefuseAcceptOrderRequest extends OrderRequest {

    public String userId;//	用户ID
    public String reason;//	拒绝原因(object)
    public String rightPhoto;
}
