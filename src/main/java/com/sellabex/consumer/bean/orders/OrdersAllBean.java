/*
 * Holds one service order as mostly string fields, with getters that put defaults in place of
 * empty values and derived checks computed on each call. Status checks and the two status colors
 * read the nested OrderExtraStatusBean, and each first checks that it is present, so a missing
 * extra gives false or the default color. Remote status reads the plan JSON, which getSummaryBean
 * parses into a PlanBean, and the supplement JSON is cleaned and parsed into SupplementBean or
 * DevicesBean. equals and hashCode go by ticketId, while compareTo sorts by orderCode. The
 * service-type text is turned into a drawable id in two steps.
 */
package com.sellabex.consumer.bean.orders;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.OrderContactBean;
import com.sellabex.consumer.bean.OrderExecuteBean;
import com.sellabex.consumer.module.order.status.OrderCodeChecks;

import java.io.Serializable;
import java.util.List;

public class OrdersAllBean implements Serializable, Cloneable, Comparable<OrdersAllBean> {

    private String fullAddress;
    private String ticketId;
    private String creatDate;
    private String ticketNo;
    /**
     * Plan JSON, parsed on demand by getSummaryBean; when it parses, isRemote takes its answer
     * from the plan and not from the isRemote field.
     */
    private String plan;
    private String describe;
    /**
     * Read through getOrderCode for sorting and for the registration and cancel checks, so a null
     * code is handled as "".
     */
    private String orderCode;
    private String finishDate;
    private String isEvaluate;
    private String serviceType;
    private String signTime;
    private String guaranteePoried;
    private String implementTime;
    private String waitingTime;
    private String isEmergent;
    private String confirmTime;
    private String isInsideOrder;
    private String isRemote;
    private String cityCode;
    private String orderPhoto;
    /**
     * Raw JSON read by getTrainContent and getDevicesJson; each call cleans and parses it again,
     * and nothing is cached.
     */
    private String supplementJson;
    private String acceptEngineerType;
    /**
     * The list getters return the stored list itself, not a copy, so changes through a returned
     * list change this bean; an unset list stays null.
     */
    private List<String> orderPhotoUrlList;
    private List<StatusRecordsListBean> statusRecordsList;
    private List<EngineerOrCompanyBean> applicantList;
    private String serviceName;
    private String signUpTip;
    private String signUpNumber;
    private String serviceContent;
    private EngineerScore engineerScore;
    private String rightsId;
    private String serviceDate;
    private String feeRate;
    private String sysCurrrentTime;

    private List<OrderExecuteBean> orderSteps;
    private List<OrderContactBean> contactList;
    private String source;
    private String serviceCategoroy;
    private AccountBean defaultSignAccount;
    private String needToPay;

    private String street;

    private String implementRole;
    private String riskTip;
    private String specialTip;
    /**
     * Raw flag; isInnerPayTypeShow is true only for the exact value "1".
     */
    private String innerPayTypeShow;
    private String totalprice;
    private String afterTaxIncome;
    private String revenue;

    private String showStatus;

    /**
     * isLimit is true only when this is exactly "0".
     */
    private String mode;

    /**
     * Source for every extra-based check and both status colors; when null, those checks return
     * false and the colors keep their defaults.
     */
    private OrderExtraStatusBean extra;

    private String collaboratorName;
    private String collaboratorPhone;
    private String confirmServiceOrderTime;

    public String getFeeRate() {
        // Null and empty both come back as "", so callers can compare or concatenate without a
        // null check.
        return TextUtils.isEmpty(feeRate) ? "" : feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setContactList(List<OrderContactBean> contactList) {
        this.contactList = contactList;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<OrderContactBean> getContactList() {
        return contactList;
    }

    public void setDefaultSignAccount(AccountBean defaultSignAccount) {
        this.defaultSignAccount = defaultSignAccount;
    }

    public AccountBean getDefaultSignAccount() {
        return defaultSignAccount;
    }

    public void setServiceCategoroy(String serviceCategoroy) {
        this.serviceCategoroy = serviceCategoroy;
    }

    public String getServiceCategoroy() {
        return serviceCategoroy;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCollaboratorName() {
        return collaboratorName;
    }

    public void setCollaboratorName(String collaboratorName) {
        this.collaboratorName = collaboratorName;
    }

    public void setCollaboratorPhone(String collaboratorPhone) {
        this.collaboratorPhone = collaboratorPhone;
    }

    public String getCollaboratorPhone() {
        return collaboratorPhone;
    }

    public String getConfirmServiceOrderTime() {
        return confirmServiceOrderTime;
    }

    public void setConfirmServiceOrderTime(String confirmServiceOrderTime) {
        this.confirmServiceOrderTime = confirmServiceOrderTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getSysCurrrentTime() {
        return sysCurrrentTime;
    }

    public void setSysCurrrentTime(String sysCurrrentTime) {
        this.sysCurrrentTime = sysCurrrentTime;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        // Never returns null: compareTo, isInSign and isCancel all pass this value on, so an order
        // without a code is handled as "".
        return TextUtils.isEmpty(orderCode) ? "" : orderCode;

    }

    public String getIsEmergent() {
        return isEmergent;
    }

    public void setIsEmergent(String isEmergent) {
        this.isEmergent = isEmergent;
    }

    public String getCreatDate() {
        // Only non-empty values go through StringUtils.truncateTo16; null and "" come back
        // unchanged, so callers still have to handle null.
        return !TextUtils.isEmpty(creatDate) ? StringUtils.truncateTo16(creatDate) : creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(String serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getServiceDate() {
        // Same rule as getCreatDate: a null or empty serviceDate is returned untouched.
        return !TextUtils.isEmpty(serviceDate) ? StringUtils.truncateTo16(serviceDate) : serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }


    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getImplementTime() {
        return implementTime;
    }

    public void setImplementTime(String implementTime) {
        this.implementTime = implementTime;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }


    public String getSupplementJson() {
        return supplementJson;
    }

    public void setSupplementJson(String supplementJson) {
        this.supplementJson = supplementJson;
    }

    public String getOrderPhoto() {
        return orderPhoto;
    }

    public void setOrderPhoto(String orderPhoto) {
        this.orderPhoto = orderPhoto;
    }

    public List<String> getOrderPhotoUrlList() {
        return orderPhotoUrlList;
    }

    public void setOrderPhotoUrlList(List<String> orderPhotoUrlList) {
        this.orderPhotoUrlList = orderPhotoUrlList;
    }

    public List<StatusRecordsListBean> getStatusRecordsList() {
        return statusRecordsList;
    }

    public void setStatusRecordsList(List<StatusRecordsListBean> statusRecordsList) {
        this.statusRecordsList = statusRecordsList;
    }

    public EngineerScore getEngineerScore() {
        return engineerScore;
    }

    public void setEngineerScore(EngineerScore engineerScore) {
        this.engineerScore = engineerScore;
    }

    public void setRightsId(String rightsId) {
        this.rightsId = rightsId;
    }

    public String getRightsId() {
        return rightsId;
    }

    public EngineerOrCompanyBean getChosenApplicant() {
        return chosenApplicant;
    }

    public void setChosenApplicant(EngineerOrCompanyBean chosenApplicant) {
        this.chosenApplicant = chosenApplicant;
    }

    public List<EngineerOrCompanyBean> getApplicantList() {
        return applicantList;
    }

    public void setApplicantList(List<EngineerOrCompanyBean> applicantList) {
        this.applicantList = applicantList;
    }

    public String getGuaranteePoried() {
        return guaranteePoried;
    }

    public void setGuaranteePoried(String guaranteePoried) {
        this.guaranteePoried = guaranteePoried;
    }

    public String getIsInsideOrder() {
        return isInsideOrder;
    }

    public void setIsInsideOrder(String isInsideOrder) {
        this.isInsideOrder = isInsideOrder;
    }

    public String getIsRemote() {
        return isRemote;
    }

    public void setIsRemote(String isRemote) {
        this.isRemote = isRemote;
    }

    public void setSignUpNumber(String signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public String getSignUpNumber() {
        // An unset count reads as "0", so the result can be shown directly without a null check.
        return TextUtils.isEmpty(signUpNumber) ? "0" : signUpNumber;
    }

    /**
     * @return 为空时返回 "2"
     */
    public String getAcceptEngineerType() {
        return TextUtils.isEmpty(acceptEngineerType) ? "2" : acceptEngineerType;
    }

    public void setAcceptEngineerType(String acceptEngineerType) {
        this.acceptEngineerType = acceptEngineerType;
    }

    public List<OrderExecuteBean> getOrderSteps() {
        return orderSteps;
    }

    public void setOrderSteps(List<OrderExecuteBean> orderSteps) {
        this.orderSteps = orderSteps;
    }

    private EngineerOrCompanyBean chosenApplicant;
    private String serviceLocation;

    public String getImplementRole() {
        return implementRole;
    }

    public void setImplementRole(String implementRole) {
        this.implementRole = implementRole;
    }

    public String getRiskTip() {
        return riskTip;
    }

    public void setRiskTip(String riskTip) {
        this.riskTip = riskTip;
    }

    public String getSpecialTip() {
        return specialTip;
    }

    public void setSpecialTip(String specialTip) {
        this.specialTip = specialTip;
    }

    public void setInnerPayTypeShow(String innerPayTypeShow) {
        this.innerPayTypeShow = innerPayTypeShow;
    }

    public String getInnerPayTypeShow() {
        return innerPayTypeShow;
    }

    public boolean isInnerPayTypeShow() {
        // Only the exact string "1" counts; null, empty or any other value gives false.
        return "1".equals(getInnerPayTypeShow());
    }
    public String getAfterTaxIncome() {
        return afterTaxIncome;
    }

    public void setAfterTaxIncome(String afterTaxIncome) {
        this.afterTaxIncome = afterTaxIncome;
    }

    public String getNeedToPay() {
        // An unset amount reads as "0.00", which keeps the two-decimal form.
        return TextUtils.isEmpty(needToPay) ? "0.00" : needToPay;
    }

    public void setNeedToPay(String needToPay) {
        this.needToPay = needToPay;
    }

    /**
     * Equality is by ticketId alone; every other field is ignored. Null or another type gives
     * false, and two beans without a ticketId are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OrdersAllBean)) return false;
        return TextUtils.equals(ticketId, ((OrdersAllBean) obj).ticketId);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both use only ticketId; a null ticketId hashes to 0, so two
        // beans without a ticketId share a hash and are equal in hash-based collections.
        return ticketId == null ? 0 : ticketId.hashCode();
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public boolean isEmergent() {
        // True only when isEmergent is exactly "1"; null gives false.
        return "1".equals(getIsEmergent());
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setSignUpTip(String signUpTip) {
        this.signUpTip = signUpTip;
    }

    public String getSignUpTip() {
        return signUpTip;
    }

    public void setExtra(OrderExtraStatusBean extra) {
        this.extra = extra;
    }

    public OrderExtraStatusBean getExtra() {
        return extra;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the lists, extra, engineerScore and other nested
        // objects are shared with the original, and a change to them through one copy shows in
        // both.
        return super.clone();
    }


    /**
     * @return 1--团队  2--空  其他--个人
     */
    public String getAcceptEngineerTypeText() {
        // Reads the raw field, not getAcceptEngineerType, so an unset type gives "" directly, the
        // same result as the "2" branch.
        if (TextUtils.isEmpty(acceptEngineerType))
            return "";
        switch (acceptEngineerType) {
            case "1":
                return "团队";
            case "2":
                return "";
            // "0" and any unlisted code, such as "5", both reach this branch and give "个人".
            case "0":
            default:
                return "个人";
        }
    }

    private boolean isExtraValid() {
        // Every check that reads extra calls this first, so a bean without extra answers false and
        // does not throw.
        return getExtra() != null;
    }

    /*******************************************PlanBean*******************************************/

    public PlanBean getSummaryBean(String planJson) {
        PlanBean back = null;
        if (!TextUtils.isEmpty(planJson)) {
            // Backslash escapes are removed before parsing; if that leaves an empty string, the
            // method returns null, the same as for empty input.
            String srcJson = StringUtils.unescapeBackslashes(planJson);
            if (!TextUtils.isEmpty(srcJson)) {
                // Parses again on every call; malformed JSON makes Gson throw JsonSyntaxException,
                // and keys with no matching PlanBean field are ignored.
                back = new Gson().fromJson(srcJson, PlanBean.class);
            }
        }
        return back;
    }

    @Override
    public int compareTo(@NonNull OrdersAllBean bean) {
        // Orders by orderCode and returns 0 only when both orderCodes match. Null
        // and empty codes both read as "", so they compare equal.
        if (bean == null)
            return 1;
        // String order compares character by character, so "10" sorts before "9", and "A10" comes
        // before "A2".
        return getOrderCode().compareTo(bean.getOrderCode());
    }

    public String getTrainContent() {
        // The cleaned text is what gets parsed; if it is empty the result is "", and a parsed
        // object with no supplement key gives null.
        String supplementJson = StringUtils.removeQuotesAndNewlines(getSupplementJson());
        return TextUtils.isEmpty(supplementJson) ? "" :
                new Gson().fromJson(supplementJson, SupplementBean.class).getSupplement();
    }

    public boolean isOperationOrder() {
        // This and the other extra-based checks below are false when extra is null; otherwise they
        // return extra's own answer.
        return isExtraValid() && getExtra().isInExec();
    }

    public boolean isPayMoney() {
        return isExtraValid() && getExtra().isPayPriceEd();
    }

    public boolean hasProtocol() {
        return isExtraValid() && extra.hasPlan();
    }

    public boolean isRemote() {
        // The plan decides whenever it parses, even against the isRemote field: a plan with
        // isRemote "0" and a field of "1" gives false. The field decides only when the plan is
        // empty.
        PlanBean bean = getSummaryBean(getPlan());
        return bean != null ? bean.isRemote() : "1".equals(getIsRemote());
    }

    public String getDevicesJson() {
        String supplementJson = StringUtils.removeQuotesAndNewlines(getSupplementJson());
        // Same cleaning and empty rule as getTrainContent, but the text is parsed into
        // DevicesBean.
        return TextUtils.isEmpty(supplementJson) ? "" :
                new Gson().fromJson(supplementJson, DevicesBean.class).getDevices();
    }

    public boolean isPeiXun() {
        // Exact match on serviceType, the same text that getServiceTypeDrawableId maps to
        // icon_peixun.
        return "培训".equals(serviceType);
    }

    public int getStatusBgColor() {
        // Starts from the default and replaces it only when extra has a non-empty backgroundColor.
        int color = Color.parseColor("#1BCBB1");
        if (isExtraValid() && !TextUtils.isEmpty(getExtra().backgroundColor)) {
            // The stored color has no "#", so "FF8800" becomes "#FF8800"; a value parseColor
            // cannot read makes it throw IllegalArgumentException.
            color = Color.parseColor("#" + getExtra().backgroundColor);
        }
        return color;
    }

    public int getStatusTextColor() {
        // Defaults to white; titleColor follows the same "#"-prefix rule as backgroundColor.
        int color = Color.parseColor("#FFFFFF");
        if (isExtraValid() && !TextUtils.isEmpty(getExtra().titleColor)) {
            color = Color.parseColor("#" + getExtra().titleColor);
        }
        return color;
    }

    public int getServiceTypeDrawableId() {
        // -1 is returned only when serviceType is null or empty; every non-empty value ends up
        // with a drawable.
        int drawableId = -1;
        if (!TextUtils.isEmpty(serviceType)) {

            // First step maps the type text to an index from 1 to 9, or to -1 for any other text.
            switch (serviceType) {
                case "故障处理":
                    drawableId = 1;
                    break;
                case "安装调试":
                    drawableId = 2;
                    break;
                case "设备巡检":
                    drawableId = 3;
                    break;
                case "驻场值守":
                    drawableId = 4;
                    break;
                case "售前支持":
                    drawableId = 5;
                    break;
                case "专家服务":
                    drawableId = 6;
                    break;
                case "培训":
                    drawableId = 7;
                    break;
                case "二线支持":
                    drawableId = 8;
                    break;
                case "其他服务":
                    drawableId = 9;
                    break;
                default:
                    drawableId = -1;
                    break;
            }
            // Second step turns the index into a drawable id; default shares case 1, so unknown
            // text such as "abc" goes from -1 to icon_break, while "培训" goes from 7 to
            // icon_peixun.
            switch (drawableId) {
                case 1:
                default:
                    drawableId = R.drawable.icon_break;
                    break;
                case 2:
                    drawableId = R.drawable.icon_install;
                    break;
                case 3:
                    drawableId = R.drawable.icon_devices_xj;
                    break;
                case 4:
                    drawableId = R.drawable.icon_on_duty;
                    break;
                case 5:
                    drawableId = R.drawable.icon_pre_sale;
                    break;
                case 6:
                    drawableId = R.drawable.icon_expert_service;
                    break;
                case 7:
                    drawableId = R.drawable.icon_peixun;
                    break;
                case 8:
                    drawableId = R.drawable.icon_second_su;
                    break;
                case 9:
                    drawableId = R.drawable.icon_other;
                    break;
            }
        }
        // Callers must check for -1 before using the result as a resource id.
        return drawableId;
    }

    public boolean isInSign(){
        // Because getOrderCode is used, OrderCodeChecks never receives null here.
        return OrderCodeChecks.isRegistration(getOrderCode());
    }

    public boolean isFinished() {
        return isExtraValid() && extra.isFinish();
    }

    public boolean isLimit(){
        return "0".equals(getMode());
    }

    public boolean isSelectedEngineer() {
        return isExtraValid() && extra.isSelectedEngineer();
    }

    public boolean isCancel(){
        return OrderCodeChecks.isCancel(getOrderCode());
    }

    public boolean isCheckSuccess() {
        return isExtraValid() && extra.checkSuccess();
    }
}
