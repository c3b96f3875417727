/*
 * Response envelope for the user info list; ContactProfileManager checks result against
 * ParamKeys.success before it reads body.
 */
package com.sellabex.consumer.bean;

import java.util.List;

public class HuanxinBean {
    private String result;
    private List<HuanxinUserBean> body;

    public String getResult() {
        return result;
    }

    public List<HuanxinUserBean> getBody() {
        return body;
    }
}
