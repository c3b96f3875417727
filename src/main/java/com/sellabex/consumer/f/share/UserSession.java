/*
 * Stores and reads the logged-in user's data in shared preferences through SpUtils, and ends a
 * session. saveUser writes the fields of a UserInfoBean, and the getters read them back with their
 * own defaults. isLoggedIn depends only on a non-empty access token. logout unbinds push, shows
 * the login screen and wipes the stored data.
 */
package com.sellabex.consumer.f.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.login.LoginActivity;
import com.sellabex.consumer.util.ChatLauncher;
import com.sellabex.consumer.util.SessionCleaner;
import com.tencent.android.tpush.XGPushManager;

public class UserSession {

    public static UserSession getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Empty fields are skipped, so a partial bean leaves the earlier stored value in place; the
     * WeChat binding flag is written whatever its value.
     */
    private void saveUserInfo(Context context, UserInfoBean userInfo) {

        String access_token = userInfo.getAccess_token();
        String userId = userInfo.getUserId();
        if (!TextUtils.isEmpty(access_token)) {
            SpUtils.putStringWithoutApply(context, "access_token", access_token);
        }
        if (!TextUtils.isEmpty(userId)) {
            SpUtils.putStringWithoutApply(context, ParamKeys.userId, userId);
        }
        if (!TextUtils.isEmpty(userInfo.getPhonenumber())) {
            SpUtils.putStringWithoutApply(context, ParamKeys.phoneNumber, userInfo.getPhonenumber());
        }
        if (!TextUtils.isEmpty(userInfo.geteMail())) {
            SpUtils.putStringWithoutApply(context, ParamKeys.email, userInfo.geteMail());
        }
        if (!TextUtils.isEmpty(userInfo.getHeadPortrait())) {
            SpUtils.putStringWithoutApply(context, "userHeadImg", userInfo.getHeadPortrait());
        }
        if (!TextUtils.isEmpty(userInfo.getAcount())) {
            SpUtils.putStringWithoutApply(context, ParamKeys.account, userInfo.getAcount());
        }
        if (!TextUtils.isEmpty(userInfo.getHxPassword())) {
            SpUtils.putStringWithoutApply(context, ParamKeys.hxPassword, userInfo.getHxPassword());
        }
        SpUtils.putStringWithoutApply(context, ParamKeys.isBindWechatAccount, userInfo.getIsBindWechatAccount());
        // The batched string writes are committed together; canPublish is written afterwards
        // through a separate putBoolean call.
        SpUtils.commit();
        SpUtils.putBoolean(context, "canPublish", userInfo.canPublish());
    }

    public String getUserId(Context context) {
        // Defaults to an empty string when no id is stored.
        return SpUtils.getStringWithDefault(context, ParamKeys.userId, "");
    }

    public String getAccessToken(Context context) {
        String token = null;
        token = SpUtils.getStringWithDefault(context, "access_token", token);
        // Null is mapped to an empty string, so isLoggedIn and the URL builders always receive a
        // string.
        if (token == null) {
            token = "";
        }
        return token;
    }

    public String getAccount(Context context) {
        // Account, password and phone number default to null, unlike the id and the token.
        String account = null;
        account = SpUtils.getStringWithDefault(context, ParamKeys.account, account);
        return account;
    }

    public String getHxPassword(Context context) {
        String pwd = null;
        pwd = SpUtils.getStringWithDefault(context, ParamKeys.hxPassword, pwd);
        return pwd;
    }

    public String getPhoneNumber(Context context) {
        String phoneNumber = null;
        phoneNumber = SpUtils.getStringWithDefault(context, ParamKeys.phoneNumber, phoneNumber);
        return phoneNumber;
    }

    public boolean canPublish(Context context) {
        boolean can = false;
        can = SpUtils.getBoolean(context, "canPublish", can);
        return can;
    }

    public boolean isBindWechat(Context context) {
        // Only the stored value 1 counts as bound.
        return "1".equals(SpUtils.getString(context, ParamKeys.isBindWechatAccount));
    }

    /**
     * Order: push is re-registered under the account "*" and notifications are cleared, the login
     * screen is started, then session data, the chat client and all preferences are cleared.
     */
    public void logout(Context context) {
        // 注销推送
        XGPushManager.registerPush(context,"*");
        //清除所有通知栏通知
        XGPushManager.cancelAllNotifaction(context);
        context.startActivity(new Intent(context, LoginActivity.class));
        SessionCleaner.clear(context);
        ChatLauncher.release();
        SpUtils.clear(context);
    }

    public void saveUser(Context context, UserInfoBean userInfo) {
        saveUserInfo(context, userInfo);
    }

    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getAccessToken(context));
    }

    private static class Holder {
        private static UserSession INSTANCE = new UserSession();
    }
}
