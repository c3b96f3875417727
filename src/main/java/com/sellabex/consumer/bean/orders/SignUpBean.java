/*
 * Carries one sign-up entry: operator name and title, a description, photo paths and an operation
 * time. It has no setters or constructor, so its fields can be filled only by reflection, as a
 * JSON library does, and otherwise stay null.
 */
package com.sellabex.consumer.bean.orders;

import java.util.List;

public class SignUpBean {
    private String notOperate;
    private List<String> photoPathList;
    private String appellation;
    private String describe;
    private String fullName;
    private String operateTime;

    public String getNotOperate() {
        return notOperate;
    }

    public List<String> getPhotoPathList() {
        return photoPathList;
    }

    public String getAppellation() {
        return appellation;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOperateTime() {
        return operateTime;
    }
}
