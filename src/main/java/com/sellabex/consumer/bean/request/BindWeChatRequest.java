/*
 * Parameters for binding WeChat to an account, carrying the check code, phone number, unionid and
 * userId, all as strings.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;

/**
 *          businessStatement：业务说明：绑定微信
 */

public class BindWeChatRequest extends BaseRequest {
    /**
     * checkCode : 1111
     * phonenumber : 1111
     * unionid : 1111
     * userId : 1111
     */

    public String checkCode;
    public String phonenumber;
    public String unionid;
    public String userId;

}
