/*
 * One entry of a status history: a description, a time string, and a condition flag that defaults
 * to false.
 */
package com.sellabex.consumer.bean.orders;

import java.io.Serializable;

public class StatusRecordsListBean implements Serializable {
    private String statusDesc;
    private String time;
    private boolean condition;

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTime() {
        return time;
    }

    public boolean isCondition() {
        return condition;
    }
}
