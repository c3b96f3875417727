/*
 * Password-reset parameters: verification code, phone number, new password and user type.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;
import com.sellabex.consumer.util.Md5Util;

/**
 *          businessStatement：业务说明：找回密码bean
 */

public class FindPasswordRequest extends BaseRequest {

    public String code;
    public String phonenumber;
    public String resetPassword;
    public String userType;

    /**
     * Only this setter passes the value through Md5Util.md5; assigning the public field directly
     * stores the text unchanged.
     */
    public void setResetPassword(String resetPassword) {
        this.resetPassword = Md5Util.md5(resetPassword);
    }
}
