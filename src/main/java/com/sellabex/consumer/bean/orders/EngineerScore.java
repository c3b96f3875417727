/*
 * Serializable record of one evaluation: its date and comment text, both read-only strings.
 */
package com.sellabex.consumer.bean.orders;

import java.io.Serializable;

public class EngineerScore implements Serializable {
    private String evaluateDate;
    private String comment;

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public String getComment() {
        return comment;
    }
}
