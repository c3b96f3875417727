/*
 * Serializable profile of a user, so it can travel in intents or bundles. It exposes only getters,
 * apart from two helpers that turn the string real-name status into a failure flag and a badge
 * icon. The status stays a string, so every check compares against string codes.
 */
package com.sellabex.consumer.bean;

import com.sellabex.consumer.R;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String access_token;
    private String userId;
    private String phonenumber;
    private String eMail;
    private String headPortrait;
    private String headPortraitUrl;
    private String acount;
    private String hxPassword;
    private String isBindWechatAccount;
    private String isRealname;//1-认证通过,2-审核中,3-未通过,0-未认证
    private boolean canPublish;
    private String unionId;
    private String imperfect;
    private String fullName;
    private String nickName;
    private String jobNumber;
    private String reason;

    public String getAccess_token() {
        return access_token;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String geteMail() {
        return eMail;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getAcount() {
        return acount;
    }

    public String getHxPassword() {
        return hxPassword;
    }

    public String getIsBindWechatAccount() {
        return isBindWechatAccount;
    }

    public String getIsRealname() {
        return isRealname;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getImperfect() {
        return imperfect;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getReason() {
        return reason;
    }

    /**
     * A plain boolean that defaults to false unless it is set.
     */
    public boolean canPublish() {
        return canPublish;
    }

    /**
     * True only for status "3"; null and any other value give false.
     */
    public boolean isAuthFail() {
        return "3".equals(isRealname);
    }

    /**
     * Maps the status to a badge: "1" gives ok, "2" waiting and "3" failed. Null, "0" and any
     * unknown value fall through to the not-verified icon. Putting the constant first in equals
     * keeps a null status from throwing.
     */
    public int getAuthDrawableId() {
        if ("1".equals(isRealname)) {
            return R.drawable.icon_auth_ok;
        } else if ("2".equals(isRealname)) {
            return R.drawable.icon_auth_wait;
        } else if ("3".equals(isRealname)) {
            return R.drawable.icon_auth_fail;
        }
        return R.drawable.icon_no_auth;
    }
}
