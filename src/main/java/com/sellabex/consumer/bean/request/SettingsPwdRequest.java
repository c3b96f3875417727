/*
 * Password-setting request: FindPasswordRequest's fields and setter plus a userId.
 */
package com.sellabex.consumer.bean.request;

/**
 *          businessStatement：业务说明：设置登录密码
 */

public class SettingsPwdRequest extends FindPasswordRequest {
    public String userId;
}
