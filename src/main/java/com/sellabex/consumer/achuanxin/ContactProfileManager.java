/*
 * Fetches nickname and avatar for a batch of chat usernames from the server, caches them in
 * HxShareUtils storage, then reports bare EaseUser objects through the callback. init must run
 * first, because both the access-token lookup and the storage writes use the stored context.
 */
package com.sellabex.consumer.achuanxin;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.HxShareUtils;
import com.sellabex.consumer.bean.HuanxinBean;
import com.sellabex.consumer.bean.HuanxinUserBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.f.share.UserSession;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 从服务器获取联系人的昵称和头像
 */
public class ContactProfileManager {

    private static ContactProfileManager instance = new ContactProfileManager();

    private Context context;

    public static ContactProfileManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public void fetchUsers(List<String> usernames, final EMValueCallBack callback) {
        OkHttpUtils.get()
                .url("https://api.consumer-app.example/server/user/userInfoList")
                .addParams(ParamKeys.userIdArray, TextUtils.join(",", usernames))
                .addHeader("access_token", UserSession.getInstance().getAccessToken(context))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are reported as code -1 with the exception message.
                        callback.onError(-1, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        HuanxinBean bean = new Gson().fromJson(response, HuanxinBean.class);
                        // A null bean, a result other than ParamKeys.success, or a missing body is
                        // reported as error -1 with the raw response text.
                        if (bean == null || !ParamKeys.success.equals(bean.getResult()) || bean.getBody() == null) {
                            callback.onError(-1, response);
                            return;
                        }
                        List<EaseUser> users = new ArrayList<>();
                        for (HuanxinUserBean user : bean.getBody()) {
                            // Keys are the user id plus a suffix, so user "u1" gets "u1nickname"
                            // and "u1picUrl"; the returned EaseUser carries only the username.
                            HxShareUtils.setString(context, user.getUserId() + "nickname", user.getAppellation());
                            HxShareUtils.setString(context, user.getUserId() + "picUrl", user.getHeadPortrait());
                            users.add(new EaseUser(user.getUserId()));
                        }
                        callback.onSuccess(users);
                    }
                });
    }
}
