/*
 * Demand search filters: keyword, day range, category, type, province and city codes, plus paging.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;

/**
 *          businessStatement：业务说明：搜索需求 param
 */

public class SearchDemandRequest extends BaseRequest{
    /**
     * serviceLocation : 44(广东省)  37(山东省)
     */

    public String cityCode;
    public String days;
    public String keyword;
    /**
     * pageIndex is an int while pageSize is a string.
     */
    public int pageIndex;
    public String pageSize;
    public String serviceCategory;
    public String serviceLocation;// code
    public String serviceType;
}
