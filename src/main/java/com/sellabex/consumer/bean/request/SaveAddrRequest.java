/*
 * Address to save for a user, with city code, full address, coordinates, location text, a default
 * flag and an addressId.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;

/**
 *          businessStatement：业务说明：保存地址
 */

public class SaveAddrRequest extends BaseRequest {

    public String addressId;
    public String cityCode;
    public String fullAddress;
    public String isDefault;
    public String latitude;
    public String location;
    public String longitude;
    public String userId;
}
