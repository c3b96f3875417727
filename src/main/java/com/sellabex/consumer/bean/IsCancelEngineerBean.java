/*
 * Cancel check result; isCanCancel is true only when judgeCancel is exactly "1".
 */
package com.sellabex.consumer.bean;

public class IsCancelEngineerBean {

    public String judgeCancel;
    public String totalSelected;

    public boolean isCanCancel() {
        return "1".equals(judgeCancel);
    }

}
