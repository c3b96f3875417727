/*
 * Version-check request whose map pairs the current version with an app id.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.constant.ParamKeys;

import java.util.HashMap;

public class UpgradeAppRequest extends BaseRequest {

    public String version;

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap< String, String> paramMap = new HashMap<>();
        // The app id is the constant ParamKeys.numericId, so callers set only version.
        paramMap.put("appId", ParamKeys.numericId);
        paramMap.put("version", version);

        LogUtils.error("=========getParamMap===>" +paramMap);
        return paramMap;
    }
}
