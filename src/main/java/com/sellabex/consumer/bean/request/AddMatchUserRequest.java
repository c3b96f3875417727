/*
 * Order request for manual assignment, adding the collaborator's name and phone to the inherited
 * ticketId.
 */
package com.sellabex.consumer.bean.request;

import com.sellabex.consumer.bean.request.order.OrderRequest;

/**
 *          businessStatement：业务说明：人工分配
 */

public class AddMatchUserRequest extends OrderRequest {
    public String collaboratorName;
    public String collaboratorPhone;
}
