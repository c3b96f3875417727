/*
 * Handles password reset for a user who has forgotten it: the user enters a phone number, gets an
 * SMS code through the VerificationCodeButton, types a new password and submits. Clicks from four
 * views arrive at one handler. On submit it checks the input in order (phone format, non-empty
 * code, then a length of 6 to 64) and stops at the first failure with a toast. Valid input becomes
 * a FindPasswordRequest for the presenter, and any result delivered to handleView is treated as
 * success, which closes the screen.
 */
package com.sellabex.consumer.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.request.FindPasswordRequest;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.VerificationCodeButton;

public class FindPasswordActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.ver_code_ed)
    EditText verCodeEd;
    @BindView(R.id.ver_code_btn)
    VerificationCodeButton verCodeBtn;
    @BindView(R.id.new_pwd_ed)
    EditText newPwdEd;
    @BindView(R.id.eye_rb)
    CheckBox eyeRb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initData(Bundle viewInstanceStateBundle) {
        allTitleName.setText("密码找回");
    }

    @OnClick({R.id.backTo, R.id.eye_rb, R.id.submit_tv, R.id.ver_code_btn})
    public void onViewClicked(View view) {
        // The phone text is read before the switch so the submit and send-code branches share one
        // value; the back and eye branches ignore it.
        String phone = phoneEd.getText().toString();

        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.eye_rb:
                // Picks one of two input types from the checkbox state, so each tap on the eye box
                // changes how the new password is shown.
                newPwdEd.setInputType(eyeRb.isChecked() ? 144 : 129);
                // Puts the cursor back at the end of the text after the input type changes.
                newPwdEd.setSelection(newPwdEd.getText().length());
                break;
            case R.id.submit_tv:
                if (!StringUtils.isPhoneNumber(phone)) {
                    MessageUtils.showToast(this, "手机号码格式不对");
                    return;
                }

                String verCode = verCodeEd.getText().toString();
                if (TextUtils.isEmpty(verCode)) {
                    MessageUtils.showToast(this, "验证码不能为空");
                    return;
                }

                String newPwd = newPwdEd.getText().toString();
                // Length counts Java chars. A 5-char password is rejected here, a 6-char one
                // passes, and a 65-char one is rejected by the next check.
                if (newPwd.length() < 6) {
                    MessageUtils.showToast(this, "新密码至少为6位");
                    return;
                }
                if (newPwd.length() > 64) {
                    MessageUtils.showToast(this, "新密码不能大于64位");
                    return;
                }
                FindPasswordRequest request = new FindPasswordRequest();
                request.phonenumber = phone;
                request.code = verCode;
                // Every request sent from this screen carries the same fixed user type.
                request.userType = "CONSUMER";
                request.setResetPassword(newPwd);

                // Request id 0 is sent, but handleView never reads the id.
                getPresenter().requestForgotPassword(0, request);

                break;
            case R.id.ver_code_btn:
                // Passes the forgot-password path to the button along with the raw phone text.
                verCodeBtn.sendSmsCode(phone, "/api/user/forgotPassword");
                break;
        }
    }

    @Override
    public void handleView(int what, Object obj) {
        super.handleView(what, obj);
        // obj is not read. Any result is reported as success, and finish() returns to the previous
        // screen.
        MessageUtils.showToast(this, "找回密码成功，请重新登录");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard after the base class has finished its destroy work.
        KeyboardUtils.hideKeyboard(this);
    }
}
