/*
 * Login parameters; getParamMap puts in the phone number, the version and the Md5Util.md5 result
 * of the password, then logs a copy.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.util.Md5Util;

import java.util.HashMap;

/**
 *          businessStatement：业务说明：登录
 */

public class LoginRequest extends BaseRequest {
    public String phonenumber;//注册手机号
    public String password;
    public String version;

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phonenumber", phonenumber);
        hashMap.put("version", version);
        hashMap.put("password", Md5Util.md5(password));
        // the password hash is kept out of the log
        HashMap<String, String> logMap = new HashMap<>(hashMap);
        logMap.remove("password");
        LogUtils.error("=getParamMap====>" + logMap);
        return hashMap;
    }
}
