/*
 * Paged order-list query filtered by tab name, turned into a string map that is logged before it
 * is returned.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;
import com.telvavio.baselib.util.LogUtils;

import java.util.HashMap;

public class OrderListRequest extends BaseRequest {

    public String pageIndex;// 分页页码 从0开始
    public String pageSize;//  分页-每页条数
    public String tabName;//    全部:allOrder  待审核:pendingCheck  待指派:pendingAssign  待接单:pendingReceive  进行中:inProgress  待结单:pendingSettle  已完成:completed  已关闭:closed

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("pageIndex", pageIndex);
        // The page size is fixed to "14" here, so whatever the pageSize field holds has no effect
        // on the map.
        paramMap.put("pageSize", "14");
        paramMap.put("tabName", tabName);

        LogUtils.error("===getParamMap===>" + paramMap);
        return paramMap;
    }
}
