/*
 * Registers a device push token against a phone number; getParamMap also adds the accessId and
 * logs the map.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.AppConfig;

import java.util.HashMap;

public class SendPushTokenRequest extends BaseRequest {

    public String deviceToken;//设备token
    public String phonenumber;//注册手机号

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap< String, String> hashMap = new HashMap<>();
        hashMap.put("phonenumber", phonenumber);
        hashMap.put("deviceToken", deviceToken);
        // accessId comes from AppConfig rather than a field of this request, and is turned into
        // text by concatenation.
        hashMap.put("accessId", AppConfig.accessId + "");

        LogUtils.error("==TPush==getParamMap===>" +hashMap);
        return hashMap;
    }
}
