/*
 * Parameters for saving a user's nickname and head portrait, identified by userId, all as strings.
 */
package com.sellabex.consumer.bean.request;

import com.telvavio.baselib.http.BaseRequest;

/**
 *          businessStatement：业务说明：昵称
 */

public class SaveNickAndHeadRequest extends BaseRequest {
    /**
     * headPortrait : 1111
     * nickName : 1111
     * userId : 1111
     */
    public String headPortrait;
    public String nickName;
    public String userId;
}
