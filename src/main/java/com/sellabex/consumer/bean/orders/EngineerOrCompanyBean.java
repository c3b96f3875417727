/*
 * Models one service provider profile that can be an individual engineer, a company or a team,
 * with the type string deciding which fields matter. Most accessors pass raw strings through, but
 * several getters turn null or empty values into "0" or "0.0". The boolean helpers treat only the
 * string "1" as true. getAuthDrawableId ties these together: isCompany picks audit status for
 * companies and teams and real-name status for individuals, and the defaulting getters keep its
 * switch from ever seeing null.
 */
package com.sellabex.consumer.bean.orders;

import android.text.TextUtils;

import com.sellabex.consumer.R;

import java.io.Serializable;
import java.util.List;

/**
 * Fields hold values exactly as set. No setter validates or normalizes its input, and every
 * default is applied on read by a getter.
 */
public class EngineerOrCompanyBean implements Serializable {
    /**
     * id
     */
    private String id;
    /**
     * 工程师证书
     */
    private List<CertificateBean> engineerCertificateList;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 个人评分
     */
    private String score;
    /**
     * 性别
     */
    private String sex;
    /**
     * 工程师认证证书图片 1 是，0 否
     */
    private String certificate;
    /**
     * 总收益
     */
    private String totalIncome;

    /**
     * 从业年限(工程师专属)
     */
    private String workLife;
    /**
     * 学位（工程师专属）
     */
    private EduBackground eduBackground;
    /**
     * 好评率(工程师专属)
     */
    private String praiseRate;
    /**
     * 毕业学校
     */
    private String graduateSchool;
    /**
     * 个人介绍（工程师专属）
     */
    private String introduction;

    /**
     * 二级等级id（告警业务）
     */
    private String levelNumSed;
    /**
     * 二级等级名称（告警业务）
     */
    private String levelNameSed;
    /**
     * 三级等级id(当量业务)
     */
    private String levelNumTrd;
    /**
     * 三级等级名称（当量业务）
     */
    private String levelNameTrd;

    /************************以下是公司工程师都用的字段************************/
    /**
     * 审核状态 0 未审核 1 已审核 2 审核中 3 审核失败
     */
    private String auditStatus;
    /**
     * 名字
     */
    private String name;
    /**
     * 简称(3个字以内)
     */
    private String simpleName;
    /**
     * 身份 0 个人 1 公司 2 团队
     */
    private String type;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 项目数量
     */
    private String projectNum;
    /**
     * 全名
     */
    private String fullName;
    /**
     * 员工状态 0服务中 1可接单
     */
    private String status;
    /**
     * 员工编号
     */
    private String jobNumber;
    /**
     * 员工联系电话
     */
    private String phonenumber;
    /**
     * 好评数
     */
    private String goodNum;
    /**
     * 中评数
     */
    private String midNum;
    /**
     * 差评数
     */
    private String badNum;
    /**
     * 等级称谓
     */
    private String appellation;
    /**
     * 等级id
     */
    private String levelNum;
    /**
     * 等级名称
     */
    private String levelName;


    /*************************公司信息字段***********************/
    /**
     * 管理人员数
     */
    private String adminNumber;

    /**
     * 部门ID
     */
    private String departmentId;

    /**
     * 员工ID
     */
    private String employeeId;
    /**
     * 企业名字
     */
    private String enterpriseName;

    /**
     * 是否企业 1 是，0 否
     */
    private String isEnterprise;

    /**
     * 企业认证证书
     */
    private List<CertificateBean> companyCertificate;
    /**
     * 工程师认证证书
     */
    private List<CertificateBean> companyEngneerCertificateVOList;
    /**
     * 头像
     */
    private String headPortraitUrl;
    /**
     * 是否已收藏
     */
    private String isCollect;
    /**
     * 可接单平台列表
     */
    private List<EngineerScore> engineerScoreList;
    /**
     * 专属专家
     */
    private String expert;
    /**
     * 二线
     */
    private String secondline;
    /**
     * 是否实名认证(工程师专属)
     */
    private String isRealname;
    /**
     * 专长
     */
    private String ability;
    /************************公司专属******************************/
    /**
     * 公司介绍
     */
    private String companyIntroduction;
    /**
     * 成立时间（年有小数）
     */
    private String establishmentDate;
    /**
     * 报价
     */
    private String offerPrice;
    /**
     * 员工数量
     */
    private String staffNum;
    /**
     * 专业性评分
     */
    private String avgSpecialityScore;
    /**
     * 满意度评分
     */
    private String avgSatisfactionScore;
    /**
     * 标准化评分
     */
    private String avgStandardScore;
    /**
     * 软件与APP操作能力评分
     */
    private String avgAppoperationScore;
    /**
     * 准时度评分
     */
    private String avgOnTimeScore;
    /**
     * 服务质量评分
     */
    private String avgServiceQualityScore;
    /**
     * 是否支持线上聊天
     */
    private String chatOnline;
    /**
     * 是否支持电话沟通
     */
    private String chatByPhone;


    /**
     * Raw flag string. isCanChatByOnline reads it and treats only "1" as enabled, so null, "" and
     * "0" all mean no online chat.
     */
    public String getChatOnline() {
        return chatOnline;
    }

    public void setChatOnline(String chatOnline) {
        this.chatOnline = chatOnline;
    }

    /**
     * Raw flag for phone contact. isCanChatByPhone likewise accepts only "1".
     */
    public String getChatByPhone() {
        return chatByPhone;
    }

    public void setChatByPhone(String chatByPhone) {
        this.chatByPhone = chatByPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Stores the value unchanged. A null or empty status only becomes "0" when read through
     * getAuditStatus.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Never returns null, because TextUtils.isEmpty is true for both null and "", and both read as
     * "0" (not audited). Example: a company with no status set gets "0", which isAuthOk and
     * isInAuth both reject and getAuthDrawableId maps to the no-auth icon.
     */
    public String getAuditStatus() {
        return TextUtils.isEmpty(auditStatus) ? "0" : auditStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Stored as is. This string drives isCompany, getTypeName, getDefaultHeadImg and which status
     * getAuthDrawableId checks.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the raw type, which may be null. The type helpers compare with "1".equals(...), so a
     * null type is handled there as the individual case.
     */
    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getMidNum() {
        return midNum;
    }

    public void setMidNum(String midNum) {
        this.midNum = midNum;
    }

    public String getBadNum() {
        return badNum;
    }

    public void setBadNum(String badNum) {
        this.badNum = badNum;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    /**
     * Like getAuditStatus, turns a null or empty level id into "0" instead of returning it.
     */
    public String getLevelNum() {
        return TextUtils.isEmpty(levelNum) ? "0" : levelNum;
    }

    /**
     * Stored unchanged; emptiness is resolved only on read by getLevelNum.
     */
    public void setLevelNum(String levelNum) {
        this.levelNum = levelNum;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelNumSed() {
        return levelNumSed;
    }

    public void setLevelNumSed(String levelNumSed) {
        this.levelNumSed = levelNumSed;
    }

    public String getLevelNameSed() {
        return levelNameSed;
    }

    public void setLevelNameSed(String levelNameSed) {
        this.levelNameSed = levelNameSed;
    }

    public String getLevelNumTrd() {
        return levelNumTrd;
    }

    public void setLevelNumTrd(String levelNumTrd) {
        this.levelNumTrd = levelNumTrd;
    }

    public String getLevelNameTrd() {
        return levelNameTrd;
    }

    public void setLevelNameTrd(String levelNameTrd) {
        this.levelNameTrd = levelNameTrd;
    }

    /**
     * Raw collect flag. isCollected gives the boolean view, which is true only for "1".
     */
    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public List<EngineerScore> getEngineerScoreList() {
        return engineerScoreList;
    }

    public void setEngineerScoreList(List<EngineerScore> engineerScoreList) {
        this.engineerScoreList = engineerScoreList;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getWorkLife() {
        return workLife;
    }

    public void setWorkLife(String workLife) {
        this.workLife = workLife;
    }

    public List<CertificateBean> getEngineerCertificateList() {
        return engineerCertificateList;
    }

    public void setEngineerCertificateList(List<CertificateBean> engineerCertificateList) {
        this.engineerCertificateList = engineerCertificateList;
    }

    public String getAdminNumber() {
        return adminNumber;
    }

    public void setAdminNumber(String adminNumber) {
        this.adminNumber = adminNumber;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getIsEnterprise() {
        return isEnterprise;
    }

    public void setIsEnterprise(String isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public List<CertificateBean> getCompanyCertificate() {
        return companyCertificate;
    }

    public void setCompanyCertificate(List<CertificateBean> companyCertificate) {
        this.companyCertificate = companyCertificate;
    }

    public List<CertificateBean> getCompanyEngneerCertificateVOList() {
        return companyEngneerCertificateVOList;
    }

    public void setCompanyEngneerCertificateVOList(List<CertificateBean> companyEngneerCertificateVOList) {
        this.companyEngneerCertificateVOList = companyEngneerCertificateVOList;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getCompanyIntroduction() {
        return companyIntroduction;
    }

    public void setCompanyIntroduction(String companyIntroduction) {
        this.companyIntroduction = companyIntroduction;
    }

    public String getEstablishmentDate() {
        return establishmentDate;
    }

    public void setEstablishmentDate(String establishmentDate) {
        this.establishmentDate = establishmentDate;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(String staffNum) {
        this.staffNum = staffNum;
    }

    public EduBackground getEduBackground() {
        return eduBackground;
    }

    public void setEduBackground(EduBackground eduBackground) {
        this.eduBackground = eduBackground;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getSimpleName() {
        return simpleName;
    }

    /**
     * A null or empty score reads as "0.0", so this getter never returns null. The satisfaction,
     * standard, on-time and service-quality averages use the same default.
     */
    public String getAvgSpecialityScore() {
        return TextUtils.isEmpty(avgSpecialityScore) ? "0.0" : avgSpecialityScore;
    }

    public void setAvgSpecialityScore(String avgSpecialityScore) {
        this.avgSpecialityScore = avgSpecialityScore;
    }

    public String getAvgSatisfactionScore() {
        return TextUtils.isEmpty(avgSatisfactionScore) ? "0.0" : avgSatisfactionScore;
    }

    public void setAvgSatisfactionScore(String avgSatisfactionScore) {
        this.avgSatisfactionScore = avgSatisfactionScore;
    }

    public String getAvgStandardScore() {
        return TextUtils.isEmpty(avgStandardScore) ? "0.0" : avgStandardScore;
    }

    public void setAvgStandardScore(String avgStandardScore) {
        this.avgStandardScore = avgStandardScore;
    }

    /**
     * Unlike the neighbouring average-score getters, this returns the stored value as is, so it
     * can be null or empty.
     */
    public String getAvgAppoperationScore() {
        return avgAppoperationScore;
    }

    public void setAvgAppoperationScore(String avgAppoperationScore) {
        this.avgAppoperationScore = avgAppoperationScore;
    }

    public String getAvgOnTimeScore() {
        return TextUtils.isEmpty(avgOnTimeScore) ? "0.0" : avgOnTimeScore;
    }

    public void setAvgOnTimeScore(String avgOnTimeScore) {
        this.avgOnTimeScore = avgOnTimeScore;
    }

    public String getAvgServiceQualityScore() {
        return TextUtils.isEmpty(avgServiceQualityScore) ? "0.0" : avgServiceQualityScore;
    }

    public void setAvgServiceQualityScore(String avgServiceQualityScore) {
        this.avgServiceQualityScore = avgServiceQualityScore;
    }


    public void setSecondline(String secondline) {
        this.secondline = secondline;
    }

    public String getSecondline() {
        return secondline;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getExpert() {
        return expert;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getAbility() {
        return ability;
    }

    /**
     * Turns a null or empty real-name flag into "0". getAuthDrawableId relies on this for
     * individuals.
     */
    public String getIsRealname() {
        return TextUtils.isEmpty(isRealname) ? "0" : isRealname;
    }

    /**
     * Stored unchanged; the "0" default comes only from getIsRealname.
     */
    public void setIsRealname(String isRealname) {
        this.isRealname = isRealname;
    }

    /**
     * Goes through getIsCollect, while isExpert, isAbility and isSecondLine read their fields
     * directly. Both forms return false for null, because "1".equals(null) is false.
     */
    public boolean isCollected() {
        return "1".equals(getIsCollect());
    }

    public boolean isExpert() {
        return "1".equals(expert);
    }

    public boolean isAbility() {
        // Only "1" counts. isAuth needs this together with isExpert and isSecondLine.
        return "1".equals(ability);
    }

    /**
     * 是否为金牌工程师（专属专家，工程师认证，二线）
     */
    public boolean isAuth() {
        // All three flags must be exactly "1". For example, expert "1" and ability "1" with
        // secondline null gives false.
        return isExpert() && isAbility() && isSecondLine();
    }

    public boolean isSecondLine() {
        return "1".equals(secondline);
    }

    public int getAuthDrawableId() {
        // Companies and teams (type "1" or "2") are judged by audit status, and everyone else by
        // real-name status. Both getters turn empty values into "0", so the switch, which would
        // throw on a null String, never gets null.
        String status = isCompany() ? getAuditStatus() : getIsRealname(); //1-认证通过,2-审核中,3-未通过,0-未认证
        int id;
        switch (status) {
            case "1":
                id = R.drawable.icon_auth_ok;
                break;
            case "2":
                id = R.drawable.icon_auth_wait;
                break;
            case "3":
                id = R.drawable.icon_auth_fail;
                break;
            case "0":
            // Any code outside "1" to "3", such as "0" or an unexpected "5", shows the no-auth
            // icon. Example: type "0" with isRealname "3" gives icon_auth_fail, and type "2" with
            // no audit status gives icon_no_auth.
            default:
                id = R.drawable.icon_no_auth;
        }

        return id;
    }


    public String getTypeName() {
        // A null type, or any value other than "1" and "2", yields the individual label, matching
        // the 0/1/2 coding of type.
        return "1".equals(getType()) ? "公司" : "2".equals(getType()) ? "团队" : "个人";
    }

    /**
     * 是否是1-公司，2-团队
     */
    public boolean isCompany() {
        // Groups teams with companies; isOnlyCompany tells them apart.
        return "1".equals(getType()) || "2".equals(getType());
    }

    public boolean isOnlyCompany() {
        // True only for type "1", so teams, individuals and a null type are all excluded.
        return "1".equals(getType());
    }


    public boolean isAuthOk() {
        // Reads through getAuditStatus, so an unset status counts as "0" and gives false.
        return "1".equals(getAuditStatus());
    }

    public boolean isInAuth() {
        // Status "2" is the in-review case, the same one getAuthDrawableId shows with the waiting
        // icon. An unset status gives false.
        return "2".equals(getAuditStatus());
    }

    public boolean isNoAuth() {
        // True for every status except "1" and "2". "0", "3", an unset status and any unknown code
        // all count as not authenticated.
        return !isAuthOk() && !isInAuth();
    }

    public boolean isCanChatByPhone() {
        return "1".equals(getChatByPhone());
    }

    public boolean isCanChatByOnline() {
        return "1".equals(getChatOnline());
    }

    public boolean isNotCanChat() {
        // True only when neither channel flag is "1", so a profile with both flags unset also
        // counts as unable to chat.
        return !isCanChatByOnline() && !isCanChatByPhone();
    }

    public int getDefaultHeadImg() {
        // Only type "1" gets the company placeholder. Teams, individuals and a null type all get
        // the team placeholder.
        return isOnlyCompany() ? R.drawable.icon_default_company_head : R.drawable.icon_default_team_head;
    }
}
