/*
 * Lets the user set or change a password. initView reads the hasPassword flag through SpUtils;
 * when it is "0", the old-password row is hidden and only the new and confirm fields are checked.
 * Otherwise all three fields must be filled, and the new password must differ from the old one.
 * Once checks pass, onClick shows a loading dialog and changePassword posts the hashed passwords
 * as JSON with the stored access token. On success it writes hasPassword "1" and closes.
 */
package com.sellabex.consumer.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.Md5Util;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.LoginEditText;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCodeActivtiy extends BaseActivity {

    private String userId;
    private String accessToken;
    private Button completeButton;
    private LoginEditText oldPasswordEdit;
    private LoginEditText newPasswordEdit;
    private LoginEditText confirmPasswordEdit;
    private LinearLayout passwordLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_changecode;
    }

    /**
     * Copy of the hasPassword preference, read once in initView. onClick uses this copy, so a
     * change made elsewhere while this screen is open is not picked up.
     */
    private String hasPassword;

    @Override
    protected void initView() {
        super.initView();
        setTabTitleText("修改密码");
        setTabBackVisible(true);
        setTabRightImageIsVisible(false);
        passwordLayout = byView(R.id.activity_changecodeLl);
        oldPasswordEdit = byView(R.id.oldPasswordEdit);
        newPasswordEdit = byView(R.id.newPasswordEdit);
        confirmPasswordEdit = byView(R.id.confirmNewPasswrodEdit);
        completeButton = byView(R.id.passwordComplete);
        completeButton.setOnClickListener(this);
        // The null default means a missing flag is treated like an existing password, so the
        // old-password row stays visible.
        hasPassword = SpUtils.getStringWithDefault(this, ParamKeys.hasPassword, null);

        //判断是否是第一次设置密码
        if(hasPassword!=null && hasPassword.equals("0")){
            //隐藏旧密码
            passwordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.passwordComplete:
                // First-time path: the old-password field is ignored, and the new and confirm
                // values are trimmed before they are compared. For example, "abc123" and " abc123
                // " match.
                if(hasPassword!=null && hasPassword.equals("0")){
                    if(TextUtils.isEmpty(newPasswordEdit.getTextString().toString().trim())){
                        MessageUtils.showToast(ChangeCodeActivtiy.this, "请输入新密码!");
                    }else {
                        if(TextUtils.isEmpty(confirmPasswordEdit.getTextString().toString().trim())){
                            MessageUtils.showToast(ChangeCodeActivtiy.this, "请输入确认密码!");
                        }
                        else {
                            if (newPasswordEdit.getTextString().toString().trim().equals(confirmPasswordEdit.getTextString()
                                    .toString().trim())) {
                                // The length test uses the trimmed text. "12345" (5 characters) is
                                // rejected, and "123456" (6 characters) goes through.
                                if (newPasswordEdit.getTextString().toString().trim().length() < 6) {
                                    MessageUtils.showToast(ChangeCodeActivtiy.this, "密码长度应大于6位!");
                                } else {
                                    // The loading dialog opened here is dismissed in both
                                    // callbacks of changePassword, so it only closes through the
                                    // network request.
                                    MessageUtils.showLoadingDialog(this);
                                    changePassword();
                                }
                            } else {
                                MessageUtils.showToast(ChangeCodeActivtiy.this, "两次输入密码不一致!");
                            }
                        }
                    }
                }else{
                    // Unlike the first-time branch, this emptiness check uses untrimmed text, so a
                    // field holding only spaces passes it. The later comparisons then trim.
                    if(TextUtils.isEmpty(oldPasswordEdit.getTextString())||TextUtils.isEmpty(newPasswordEdit.getTextString())|| TextUtils.isEmpty(confirmPasswordEdit.getTextString())){
                        MessageUtils.showToast(ChangeCodeActivtiy.this, "请将信息填写完整");
                    }else {
                        // Old and new are compared after trimming, so "abc123" and "abc123 " count
                        // as the same password here.
                        if(oldPasswordEdit.getTextString().toString().trim().equals(newPasswordEdit.getTextString().toString().trim())){
                            MessageUtils.showToast(ChangeCodeActivtiy.this, "旧密码不能与新密码一样!");
                        }else{

                            if(newPasswordEdit.getTextString().toString().trim().equals(confirmPasswordEdit.getTextString().toString().trim())){
                                if(newPasswordEdit.getTextString().toString().trim().length()<6){
                                    MessageUtils.showToast(ChangeCodeActivtiy.this, "密码长度应大于6位!");
                                }
                                else{
                                    MessageUtils.showLoadingDialog(this);
                                    changePassword();
                                }

                            }else {
                                MessageUtils.showToast(ChangeCodeActivtiy.this, "两次输入密码不一致!");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void changePassword(){
        // The user id and token are read at request time, not when the screen opens.
        userId = SpUtils.getStringWithDefault(this, ParamKeys.userId, null);
        accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        // The raw, untrimmed field text is what gets hashed and sent. Trimming above only affected
        // validation.
        String oldPassword = oldPasswordEdit.getTextString().toString();
        String newPassword = newPasswordEdit.getTextString().toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put(ParamKeys.userId, userId);
        // An empty old-password field, as on the first-time path, puts a null password entry
        // instead of hashing an empty string.
        if(oldPassword.equals(null)||oldPassword.equals("")){
            map.put("password", null);
        }else {
            map.put("password", Md5Util.md5(oldPassword));
        }
        map.put("resetPassword", Md5Util.md5(newPassword));
        JSONObject jsonObject = new JSONObject(map);
        // The map is serialized as a JSON body with media type application/json, and the token
        // travels in the access_token header.
        com.zhy.http.okhttp.OkHttpUtils.postString().url("https://api.repair-service.example//server/user/changePassword").content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json")).addHeader("access_token", accessToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismissing first ensures the dialog from onClick does not stay up after a failed
                // request.
                MessageUtils.dismissLoadingDialog();
                ConsumerApp.showMessage(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MessageUtils.dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" when result is absent, so a reply without it goes to
                    // the failure toast.
                    String result = jsonObject.optString(ParamKeys.result);
                    if (ParamKeys.success.equals(result)) {
                        MessageUtils.showToast(ChangeCodeActivtiy.this, "密码修改成功!");
                        //标记已设置密码
                        SpUtils.putString(ChangeCodeActivtiy.this, ParamKeys.hasPassword, "1");
                        finish();
                    } else {
                        MessageUtils.showToast(ChangeCodeActivtiy.this, "密码修改失败!");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
}
