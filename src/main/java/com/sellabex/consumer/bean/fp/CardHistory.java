/*
 * Saved invoice profile: title, tax number and bank details, plus a consignee and delivery
 * address. Serializable, so it can travel in an Intent or Bundle extra.
 */
package com.sellabex.consumer.bean.fp;

import java.io.Serializable;

public class CardHistory implements Serializable {


    /**
     * Private with getters only: outside this class only reflection can assign these fields, so an
     * instance built with new has them all null.
     */
    private String invoiceTitle;
    private String createDate;
    private String taxNo;
    private String userId;//用户id
    private String invoiceInfoId;

    private String consignee;
    private String consigneeNumber;
    private String destinationAddress;
    private String bankAccountName;
    private String bankAccountNumber;
    private String contactInformation;
    private String invoiceConsigneeId;

    /**
     * The only field with a setter and the only non-string one; a screen-side flag for showing a
     * delete control, false by default.
     */
    private boolean isDeleteVisible;


    public String getCreateDate() {
        return createDate;
    }

    public String getInvoiceInfoId() {
        return invoiceInfoId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDeleteVisible() {
        return isDeleteVisible;
    }

    public void setDeleteVisible(boolean deleteVisible) {
        isDeleteVisible = deleteVisible;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeNumber() {
        return consigneeNumber;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getInvoiceConsigneeId() {
        return invoiceConsigneeId;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getContactInformation() {
        return contactInformation;
    }
}
