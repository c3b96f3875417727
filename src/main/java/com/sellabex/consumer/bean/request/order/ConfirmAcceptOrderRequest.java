package com.sellabex.consumer.bean.request.order;

/**
 *          businessStatement：业务说明：确认接受工单
 */

public class ConfirmAcceptOrderRequest extends OrderRequest {
    public String confirmStatus;//	确认状态(object)	0拒绝 1同意
}
