/*
 * One user's profile entry; ContactProfileManager stores appellation as the nickname and
 * headPortrait as the picture URL, both keyed by userId.
 */
package com.sellabex.consumer.bean;

public class HuanxinUserBean {
    private String userId;
    private String headPortrait;
    private String appellation;
    private String userType;

    public String getUserId() {
        return userId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getAppellation() {
        return appellation;
    }

    public String getUserType() {
        return userType;
    }
}
