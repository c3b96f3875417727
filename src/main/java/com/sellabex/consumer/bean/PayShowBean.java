/*
 * Payment option shown to the user; payName is compared case-sensitively with ALIPAY, WECHATPAY
 * and INNERSETTLE, and null matches none.
 */
package com.sellabex.consumer.bean;

public class PayShowBean {


    public String status;
    public String payText;
    public String payName;


    public boolean isAILIPAY() {
        return "ALIPAY".equals(payName);
    }

    public boolean isWECHATPAY() {
        return "WECHATPAY".equals(payName);
    }

    public boolean isInnerPAY() {
        return "INNERSETTLE".equals(payName);
    }
}
