/*
 * One ticket order as shown in invoicing screens, combined with the invoice application it belongs
 * to, its delivery details and a status timeline in invoiceStatusList. Identity rests on ticketId
 * alone through equals and hashCode, so hash-based collections treat two beans for the same ticket
 * as one. Serializable, so it can go into an Intent or Bundle extra, and the InvoiceStatus items
 * it holds are Serializable too.
 */
package com.sellabex.consumer.bean.fp;

import java.io.Serializable;
import java.util.List;

public class InvoiceBean implements Serializable {
    /**
     * The order-side fields from createDate to invoiceAmount have both getters and setters;
     * amounts and statuses stay as unparsed strings, so arithmetic needs explicit parsing.
     */
    private String createDate;
    private String departmentId;
    private String enterpriseName;
    private String ticketId;
    private String serviceName;
    private String serviceType;
    private String serviceCategory;
    private String serviceDate;
    private String serviceTime;
    private String invoiceAmount;

    private String invoiceStatus;
    private String invoiceStatusText;
    private String remind;              // 温馨提示
    /**
     * Exposed raw by getCanReBill; unlike the "1" flags in other beans, no boolean helper reads it
     * here.
     */
    private String canReBill;           // 是否可申请重开
    private String appellation;         // 称谓
    private String revenue;             // 应收金额
    private String workers;
    private String waitingTime;         // 等待时间
    private String requirement;         // 客户说明
    private String signTime;            // 签到时间
    private String remarks;             // 备注


    /**
     * The application-side fields from id onward have getters only, so outside this class only
     * reflection can set them; a bean built with new leaves them null.
     */
    private String id;
    private String invoiceId;
    /**
     * Separate from ticketId and ignored by equals, which compares ticketId only.
     */
    private String ticketIds;
    private String userId;
    private String invoiceNo;                       // 申请开票单号
    private String taxNo;
    private String invoiceTitle;
    private String bankAccountName;
    private String bankAccountNumber;
    private String contactInformation;
    private String invoiceType;
    private String destinationAddress;
    private String consignee;
    private String consigneeNumber;
    private String expressStatus;

    private String billPerson;
    /**
     * Defaults to true; with no setter, only reflection changes it.
     */
    private boolean sendType = true;
    private String employeeId;

    private String reInvFlag;
    private String reInvoiceStatus;
    private String reOhterSideStatus;

    /**
     * Timeline of InvoiceStatus nodes; the getter hands back the held list itself, so edits made
     * through it change this bean.
     */
    private List<InvoiceStatus> invoiceStatusList;

    /**
     * Client-side selection state, false by default and not part of equals, so toggling it never
     * changes identity.
     */
    private boolean isChecked;



    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * Changing ticketId changes equals and hashCode, so a bean must not be re-keyed while it sits
     * in a HashSet or serves as a HashMap key.
     */
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceStatusText() {
        return invoiceStatusText;
    }

    public void setInvoiceStatusText(String invoiceStatusText) {
        this.invoiceStatusText = invoiceStatusText;
    }

    public String getWorkers() {
        return workers;
    }

    public void setWorkers(String workers) {
        this.workers = workers;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The same instance is equal at once; otherwise obj must be an InvoiceBean and this.ticketId
     * non-null. Example: two beans with ticketId "A1" and different amounts are equal, while a
     * bean with a null ticketId equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceBean) || this.ticketId == null) {
            return false;
        }
        return this.ticketId.equals(((InvoiceBean) obj).ticketId);
    }

    /**
     * Consistent with equals: equal ticketIds give equal hashes, and a null ticketId hashes to 0.
     */
    @Override
    public int hashCode() {
        return ticketId == null ? 0 : ticketId.hashCode();
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBillPerson() {
        return billPerson;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getTicketIds() {
        return ticketIds;
    }

    public String getUserId() {
        return userId;
    }

    public List<InvoiceStatus> getInvoiceStatusList() {
        return invoiceStatusList;
    }

    public String getReInvFlag() {
        return reInvFlag;
    }

    public String getReInvoiceStatus() {
        return reInvoiceStatus;
    }

    public String getReOhterSideStatus() {
        return reOhterSideStatus;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getConsigneeNumber() {
        return consigneeNumber;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public boolean isSendType() {
        return sendType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getRemind() {
        return remind;
    }

    public String getRequirement() {
        return requirement;
    }

    /**
     * Returned as the raw string; callers decide which value means re-billing is allowed.
     */
    public String getCanReBill() {
        return canReBill;
    }
}
