/*
 * Holds plan details that OrdersAllBean.getSummaryBean parses from the order's plan JSON. Most
 * fields are plain strings returned as stored, while isRemote reads a "1" flag and getServiceTime
 * shortens non-empty times.
 */
package com.sellabex.consumer.bean.orders;

import android.text.TextUtils;

import com.telvavio.baselib.util.StringUtils;

public class PlanBean {

    /**
     * Only the exact string "1" is true; null, empty or "0" give false. OrdersAllBean.isRemote
     * uses this in place of its own flag whenever the plan parses.
     */
    public boolean isRemote() {
        return "1".equals(getIsRemote());
    }

    public void setIsRemote(String isRemote) {
        this.isRemote = isRemote;
    }

    public String getIsRemote() {
        return isRemote;
    }

    /**
     * Gson fills these by field name, since none has a serialized-name annotation, so a plan JSON
     * key must spell a field exactly, including guaranteePoried, or it is ignored.
     */
    private String isRemote;
    private String terminalDevice;
    private String guaranteePoried;
    private String serviceTime;
    private String requirement;
    private String supplement;
    private String devices;
    private String region;
    private String detailAddress;
    private String cityCode;

    public String getTerminalDevice() {
        return terminalDevice;
    }

    public void setTerminalDevice(String terminalDevice) {
        this.terminalDevice = terminalDevice;
    }

    public String getGuaranteePoried() {
        return guaranteePoried;
    }

    public void setGuaranteePoried(String guaranteePoried) {
        this.guaranteePoried = guaranteePoried;
    }

    public String getServiceTime() {
        // Only non-empty times go through StringUtils.truncateTo16; null and "" are returned
        // unchanged.
        return !TextUtils.isEmpty(serviceTime) ? StringUtils.truncateTo16(serviceTime) : serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
