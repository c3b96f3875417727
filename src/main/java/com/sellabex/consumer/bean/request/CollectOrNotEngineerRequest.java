/*
 * Request to collect or uncollect an engineer, adding the status and engineerId to the inherited
 * departmentId.
 */
package com.sellabex.consumer.bean.request;

import com.sellabex.consumer.bean.request.order.BaseCompanyRequest;

/**
 *          businessStatement：业务说明：收藏或取消收藏
 */

public class CollectOrNotEngineerRequest extends BaseCompanyRequest {
    public String collectStatus;
    public String engineerId;
}
