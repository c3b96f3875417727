/*
 * Registration parameters; getParamMap sends phone, the Md5Util.md5 result of the password, code,
 * version and an optional invitation number, and logs a copy without the password.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.util.Md5Util;

import java.util.HashMap;

/**
 *          businessStatement：业务说明：注册
 */

public class RegisterRequest extends BaseRequest {

    public String phonenumber;//注册手机号
    public String password;
    public String code;
    public String invitationNo; //邀请码
    public String version;

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phonenumber", phonenumber);
        hashMap.put("password", Md5Util.md5(password));
        hashMap.put("code", code);
        hashMap.put("version", version);
        // invitationNo enters the map only when checkField accepts it; otherwise the key is absent
        // from the request altogether.
        if (checkField(invitationNo)) {
            hashMap.put("invitationNo", invitationNo);
        }
        // the password hash is kept out of the log
        HashMap<String, String> logMap = new HashMap<>(hashMap);
        logMap.remove("password");
        LogUtils.error("=getParamMap====>" + logMap);
        return hashMap;
    }
}
