/*
 * Evaluation of an engineer for a ticket: integer scores, evaluation type, department and comment.
 */
package com.sellabex.consumer.bean.request.order;

/**
 *          businessStatement：业务说明：提交对工程师的服务评价
 */

public class SaveEngineerEvRequest extends OrderRequest {

    /**
     * The score ints are sent as given; nothing here checks the 0 to 5 range.
     */
    public int onTimeScore;// 准时到场    0,1,2,3,4,5
    public String evaluateType;
    public String departmentId; // 用人单位
    public int speciality;// 专业程度
    public int standardScore;// 操作规范
    public int satisfaction;// 满意度
    public int serviceQuality;// 服务质量 0,1,2,3,4,5
    public String comment;// 备注
}
