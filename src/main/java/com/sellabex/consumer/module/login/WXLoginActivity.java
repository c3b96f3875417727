/*
 * Links a WeChat account, identified by a unionId from the launch extras, to a phone number
 * confirmed by an SMS code. Clicks arrive in onViewClicked: the code button checks the number and
 * asks the VerificationCodeButton to send an SMS, and login_tv checks both inputs and sends a bind
 * request through the presenter. A reply in handleView saves the returned user and leaves the
 * screen, while handleError clears bindSuccess. Leaving through onBackPressed reports bindSuccess
 * to the caller.
 */
package com.sellabex.consumer.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.bean.request.BindWeChatRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.VerificationCodeButton;

public class WXLoginActivity extends DCBaseActivity{

    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.ver_code_ed)
    EditText verCodeEd;
    @BindView(R.id.ver_code_btn)
    VerificationCodeButton verCodeBtn;

    private String unionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxlogin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("绑定微信");
        // An absent extra becomes an empty string, so a later bind request carries an empty
        // unionid rather than null.
        unionId = getBundleExtras().getString("unionId", "");
    }

    /**
     * Only handleView sets this to true and handleError sets it to false. onBackPressed reads it
     * as the result it hands back.
     */
    private boolean bindSuccess;

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.ver_code_btn:
                String phoneNum = phoneEd.getText().toString();
                // An empty number returns at once. An invalid one shows its toast and then reaches
                // break, which has the same effect.
                if (TextUtils.isEmpty(phoneNum)) {
                    MessageUtils.showToast(this, "请输入手机号");
                    return;
                }else if (!StringUtils.isPhoneNumber(phoneNum)) {
                    MessageUtils.showToast(this, "请输入正确的手机号");
                }else {
                    //请求服务器发送验证码
                    verCodeBtn.sendSmsCode(phoneNum,"/api/wechatAccount/bindUnionId");
                }
                break;
            case R.id.login_tv:
                String phoneNo = phoneEd.getText().toString();
                // The number is checked before the code, so a bad number is reported even when the
                // code field is also empty.
                if (!StringUtils.isPhoneNumber(phoneNo)) {
                    MessageUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                String smsCode = verCodeEd.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    MessageUtils.showToast(this, "验证码不能为空");
                    return;
                }
                BindWeChatRequest request = new BindWeChatRequest();
                request.unionid = unionId;
                request.phonenumber = phoneNo;
                request.checkCode = smsCode;
                // Request code 0 is passed, and handleView ignores the request code, so any reply
                // delivered there is treated as the bind result.
                getPresenter().requestBindUnionId(0, request);
                break;
        }
    }

    @Override
    public void handleView(int requestCode, Object o) {
        super.handleView(requestCode, o);
        // The cast assumes the presenter delivers a UserInfoBean. Any other type throws
        // ClassCastException.
        UserInfoBean userInfoBean = (UserInfoBean) o;
        KeyboardUtils.hideKeyboard(this);
        // The user is saved before onBackPressed, so the session already holds them when the
        // caller gets the result.
        UserSession.getInstance().saveUser(this, userInfoBean);
        bindSuccess = true;
        onBackPressed();
    }

    @Override
    public void handleError(int requestCode, int errorCode, String msg) {
        super.handleError(requestCode, errorCode, msg);
        bindSuccess = false;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("wxSuccess",bindSuccess);
        // RESULT_OK is set on every exit, including failure and plain back navigation, so callers
        // must read wxSuccess to learn whether the bind happened.
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }
}
