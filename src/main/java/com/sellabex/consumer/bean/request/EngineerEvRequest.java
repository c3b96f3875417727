/*
 * Paged query for an engineer's service evaluations; page index and size are strings here, unlike
 * AllDemandRequest.
 */
package com.sellabex.consumer.bean.request;

import com.sellabex.consumer.bean.request.order.BaseCompanyRequest;

/**
 *          businessStatement：业务说明：获取工程师服务评价列表
 */

public class EngineerEvRequest extends BaseCompanyRequest {

    public String evaluateType;
    public String pageIndex;
    public String pageSize;
    public String userId;// 工程师id
}
