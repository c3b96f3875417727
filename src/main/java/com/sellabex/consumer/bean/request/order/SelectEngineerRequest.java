/*
 * Selects (selectStatus 1) or rejects (2) a person for a ticket, with department plus cancel
 * reason and description.
 */
package com.sellabex.consumer.bean.request.order;

public class SelectEngineerRequest extends OrderRequest {
    public String departmentId; //        服务人事部门(object)
    public String userId; //          选择人员(object)
    public String selectStatus; //        1:选择 2:拒绝
    public String cancelDescribe; //        取消描述
    public String cancelReason; //        取消原因(object)
}
