package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;

/**
 *          businessStatement：业务说明：注册 验证码接口
 */

public class SendVerificationCodeRequest extends BaseRequest {

    public String useInterface;//使用接口   注册:registerCode
    public String accessEmail;//邮箱    非必填
    public String accessPhonenumber;//手机号  非必填

}
