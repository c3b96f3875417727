/*
 * One node of an invoice status timeline: node type, operation date, status with its description,
 * a start/stop type and a cancel reason, all strings with getters only.
 */
package com.sellabex.consumer.bean.fp;

import java.io.Serializable;

public class InvoiceStatus implements Serializable {

    private String nodeType;
    private String operationDate;
    private String status;
    private String statusDesc;
    private String startStopType;
    /**
     * Layout flags with setters, unlike the other fields; isVerticalLine starts false, and
     * isItemVisible, despite its name, holds a string that is null until set.
     */
    private boolean isVerticalLine;
    private String isItemVisible;
    private String cancelReason;


    public String getNodeType() {
        return nodeType;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStartStopType() {
        return startStopType;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public boolean isVerticalLine() {
        return isVerticalLine;
    }

    public void setVerticalLine(boolean verticalLine) {
        isVerticalLine = verticalLine;
    }

    public String getIsItemVisible() {
        return isItemVisible;
    }

    public void setIsItemVisible(String isItemVisible) {
        this.isItemVisible = isItemVisible;
    }

    public String getCancelReason() {
        return cancelReason;
    }
}
