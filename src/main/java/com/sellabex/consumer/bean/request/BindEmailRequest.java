/*
 * Parameters for binding an email to a user: the verification code, the address and the userId.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;

/**
 *          businessStatement：业务说明：绑定邮箱
 */

public class BindEmailRequest extends BaseRequest {
    /**
     * code : 1111
     * eMail : 1111
     * userId : 1111
     */

    public String code;
    public String eMail;
    public String userId;
}
