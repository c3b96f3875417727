/*
 * Connects the signed-in user to customer service chat. startCustomerService reads the user id and
 * access token from SpUtils, triggers cacheHuanxinUsers, then asks the server to allot a staff
 * member. On success with a non-empty staffName it opens ChatActivity with the staff greeting,
 * status and reminder. cacheHuanxinUsers separately fetches a user profile and writes its id,
 * picture URL and nickname into HxShareUtils. Both requests run asynchronously with no ordering
 * between them, so the chat screen may open before that profile data is written.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.HxShareUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.achuanxin.ChatActivity;
import com.sellabex.consumer.bean.HuanxinBean;
import com.sellabex.consumer.bean.HuanxinUserBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * @ClassName :CustomerServiceHelper
 * @Description: 客服链连接
 */
public class CustomerServiceHelper {

    public static void startCustomerService(Context context) {
        String userId = SpUtils.getStringWithDefault(context, ParamKeys.userId, null);
        String accessToken = SpUtils.getStringWithDefault(context, "access_token", null);
        // Without a stored token no request is sent and the user gets no feedback; a missing user
        // id is not checked.
        if (accessToken == null) {
            return;
        }

        // Fired without waiting; its reply is handled independently of the allotment reply below.
        cacheHuanxinUsers();
        OkHttpUtils.post()
                .url("https://api.sample.example/server/customerService/allotCustomerService")
                .addParams(ParamKeys.userId, userId)
                .addHeader("Content-type", "application/json")
                .addHeader("access_token", accessToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures go to the app-wide error handler rather than to a
                        // toast.
                        ConsumerApp.handleError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String result = json.optString(ParamKeys.result);
                            String message = json.optString(ParamKeys.message);
                            // Any result other than the exact string "success", including a
                            // missing field, shows the server message as a toast.
                            if (result.equals(ParamKeys.success)) {
                                // getJSONObject throws when body is missing or is not an object;
                                // the catch below then skips both the chat and the toast.
                                JSONObject bodyJson  = json.getJSONObject("body");
                                String  staffName = bodyJson.optString("staffName");
                                String kf_message = bodyJson.optString("message");
                                String kf_status = bodyJson.optString("status");
                                String kf_remind = bodyJson.optString("remind");
                                final String staffId = bodyJson.optString("staffname");
                                // An empty staffName means no staff member was allotted, and the
                                // call ends silently.
                                if (!staffName.isEmpty()) {
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(context, ChatActivity.class);
                                    bundle.putString("userId", staffName);
                                    bundle.putString(ParamKeys.userId, "sample_user");
                                    intent.putExtra("name", "示例客服");
                                    intent.putExtra("kf_message", kf_message);
                                    intent.putExtra("kf_status", kf_status);
                                    intent.putExtra("kf_remind", kf_remind);
                                    // putExtras merges the bundle entries into the extras already
                                    // set on the intent.
                                    intent.putExtras(bundle);
                                    // The allotted staff name is persisted under "staffname" so it
                                    // outlives this callback.
                                    SpUtils.putString(context, "staffname", staffName);

                                    context.startActivity(intent);
                                }
                            } else {
                                MessageUtils.showToast(context, message);
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed; the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a request only when a network connection and a stored token both exist; otherwise it
     * returns at once.
     */
    public static void cacheHuanxinUsers() {
        String accessToken = SpUtils.getStringWithDefault(ConsumerApp.getContext(), "access_token", null);

        if (NetworkUtils.isNetworkAvailable(ConsumerApp.getContext()) && accessToken != null) {
            OkHttpUtils
                    .post()
                    .url("https://api.sample.example/server/user/userInfoList")
                    .addParams(ParamKeys.userIdArray, "sample_user")
                    .addHeader("access_token",accessToken)
                    .addHeader("Content-type", "application/json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(final Call call, final Exception e, final int id) {
                            ConsumerApp.handleError(e.getMessage());
                        }

                        @Override
                        public void onResponse(final String response, int tag) {
                            // The reply is parsed with Gson and only the first body entry is used,
                            // so the body list must not be empty.
                            HuanxinBean scBean = new Gson().fromJson(response, HuanxinBean.class);
                            if (ParamKeys.success.equals(scBean.getResult())) {
                                HuanxinUserBean huanxinBean = scBean.getBody().get(0);
                                if (huanxinBean != null) {
                                    String userPicUrl = huanxinBean.getHeadPortrait();
                                    String customerID = huanxinBean.getUserId();
                                    // Keys are built from the returned id: for id "u1" the picture
                                    // goes under "u1picUrl" and the nickname under "u1nickname",
                                    // while "currentContactUserId" holds "u1" itself.
                                    HxShareUtils.setString(ConsumerApp.getContext(), "currentContactUserId", customerID);
                                    HxShareUtils.setString(ConsumerApp.getContext(), customerID + "picUrl", userPicUrl);
                                    HxShareUtils.setString(ConsumerApp.getContext(), customerID + "nickname", huanxinBean.getAppellation());
                                }

                            }
                        }
                    });
        }
    }

}
