/*
 * Changes the account's phone number in two steps. The code button asks VerificationCodeButton to
 * send an SMS code for the entered number against the change-number path. The right_tv text then
 * submits the number, the code and the stored user id as JSON with the access token header. A
 * success reply logs the user out through UserSession and closes the screen; any other reply shows
 * the server's message. The current number shown comes from the launching intent.
 */
package com.sellabex.consumer.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.LoginEditText;
import com.sellabex.consumer.view.VerificationCodeButton;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {
    private LoginEditText phoneEdit;
    private TextView currentPhoneText;
    private LoginEditText codeEdit;
    private TextView rightText;
    /**
     * Sends an SMS code when tapped, for whatever trimmed text is in phoneEdit. The number is not
     * format-checked before sending.
     */
    VerificationCodeButton codeButton;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void initView() {
        super.initView();

        currentPhoneText = byView(R.id.currentPhoneNum);
        phoneEdit = byView(R.id.activity_changephoneNum);
        codeEdit = byView(R.id.activtiy_changePhonecode);
        // A shared text view that initDatas labels "完成", makes visible and wires to
        // submitPhoneChange.
        rightText = byView(R.id.right_tv);
        codeButton = (VerificationCodeButton) findViewById(R.id.ver_code_btn);
        codeButton.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabBackVisible(true);
        setTabTitleText("更换手机号码");
        rightText.setText("完成");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        // The launching intent must carry extras with ParamKeys.phoneNumber, because getExtras()
        // is used without a null check.
        String currentPhoneString = getIntent().getExtras().getString(ParamKeys.phoneNumber);
        currentPhoneText.setText(currentPhoneString);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ver_code_btn:
                String phoneString = phoneEdit.getTextString().trim();
                // This path string tells VerificationCodeButton which endpoint the code is for. It
                // is the same path that submitPhoneChange posts to.
                codeButton.sendSmsCode(phoneString, "/server/user/changePhoneNumber");
                break;
            case R.id.right_tv: // 完成
                submitPhoneChange();
                break;
        }
    }

    /**
     * 提交手机更换
     */

    private void submitPhoneChange() {
        final String phoneString = phoneEdit.getTextString().trim();
        String code = codeEdit.getTextString().trim();
        // Checks run in order (phone format, then code), so each tap shows at most one toast and
        // sends no request until both pass.
        if (!StringUtils.isPhoneNumber(phoneString)) {
            MessageUtils.showToast(this, "手机格式不正确");
        } else if (TextUtils.isEmpty(code)) {
            MessageUtils.showToast(this, "请输入验证码");
        } else {
            // The user id comes from SpUtils with a null default, so a missing id is still put
            // into the request.
            String userId = SpUtils.getStringWithDefault(this, ParamKeys.userId, null);
            Map<String, String> params = new HashMap<String, String>();
            params.put(ParamKeys.phoneNumber, phoneString);
            params.put(ParamKeys.code, code);
            params.put(ParamKeys.userId, userId);
            JSONObject jsonObject = new JSONObject(params);
            String accesstoken = SpUtils.getStringWithDefault(this, "access_token", null);
            // The dialog is dismissed in both onError and onResponse, so every outcome of the
            // request closes it.
            MessageUtils.showLoadingDialog(this);
            com.zhy.http.okhttp.OkHttpUtils.postString().url("https://api.repair-service.example//server/user/changePhoneNumber").content(jsonObject.toString())
                    .mediaType(MediaType.parse("application/json")).addHeader("access_token", accesstoken)
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    MessageUtils.dismissLoadingDialog();
                    ConsumerApp.showMessage(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    MessageUtils.dismissLoadingDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String result = jsonObject.optString(ParamKeys.result);
                        // Read before the result check so the failure toast can show the server's
                        // own text. optString gives "" when it is absent, which makes the toast
                        // empty.
                        String statusMessage = jsonObject.optString(ParamKeys.message);
                        if (ParamKeys.success.equals(result)) {
                            MessageUtils.showToast(ChangePhoneActivity.this, "修改手机号码成功, 请重新登录!");
                            // The success toast asks the user to log in again. logout runs before
                            // finish so the session is already cleared when this screen closes.
                            UserSession.getInstance().logout(ChangePhoneActivity.this);
                            finish();
                        } else {
                            MessageUtils.showToast(ChangePhoneActivity.this, statusMessage);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


        }
    }
}
