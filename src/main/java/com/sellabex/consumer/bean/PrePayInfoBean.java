/*
 * Prepayment parameters, all strings: app and partner ids, nonce, package, prepay id, timestamp,
 * signature and a signed order.
 */
package com.sellabex.consumer.bean;

public class PrePayInfoBean {
    public String appid;
    public String noncestr;
    public String partnerid;
    public String wPackage;
    public String prepayid;
    public String timestamp;
    public String paySign;
    public String signedOrder;
}
