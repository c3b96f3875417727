package com.sellabex.consumer.bean.orders;

import java.io.Serializable;

public class CertificateBean implements Serializable {
    public String auditStatus;// 0待审核 1通过 2未通过
    public String cfName;// 证书名称
    public String cfPhoto;// 证书照片
    public String cfPhotoUrl;// 证书照片url
    public String certificationAuthority;// 认证机构
    public String expireDate;// 失效日期
    public String isEffective;// 是否有效
    public String num;// 证书编号
    public String reason;// 驳回原因
    public String takeEffectTime;// 生效日期

    /**
     * Only the exact string "1" is effective; null, "0" or any other value is false. This is
     * independent of auditStatus.
     */
    public boolean isEffective() {
        return "1".equals(isEffective);
    }
}
