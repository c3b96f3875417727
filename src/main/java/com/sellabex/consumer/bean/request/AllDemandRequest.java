/*
 * Request for the demand list, prefilled by the constructor with page 0, size 10 and "all"
 * filters, and flattened by getParamMap into a string map that is also logged.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.util.LogUtils;

import java.util.HashMap;

public class AllDemandRequest extends BaseRequest {
    public int pageIndex;
    public int pageSize;
    public String serviceType;
    public String technologyDirection;
    public String serviceLocation;

    public AllDemandRequest() {
        initData();
    }

    /**
     * Runs from the constructor, so callers set only the values they need; any filter left
     * untouched is sent as "all".
     */
    private void initData() {
        pageIndex = 0;
        pageSize = 10;
        serviceType = "all";
        technologyDirection = "all";
        serviceLocation = "all";
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        // Ints become text by concatenation, e.g. pageIndex 0 gives "0".
        paramMap.put("pageIndex", pageIndex + "");
        paramMap.put("pageSize", pageSize + "");
        paramMap.put("serviceType", serviceType);
        paramMap.put("technologyDirection", technologyDirection);
        paramMap.put("serviceLocation", serviceLocation);
        LogUtils.error("=getParamMap====>" + paramMap );
        return paramMap;
    }
}
