/*
 * Evaluation of a service ticket with a code, a signature and comment text.
 */
package com.sellabex.consumer.bean.request.order;

/**
 *          businessStatement：业务说明：服务订单评价
 */

public class ServiceOrderEvaluateRequest extends OrderRequest {
    public String code;// 邀请码
    public String signature;// 签名
    public String comment;// 评论
}
