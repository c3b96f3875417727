/*
 * Lets the signed-in user change their password using an SMS code. The phone number comes from the
 * stored session, not from user input, and the code button sends it along with the change-password
 * path. On submit, the code checks the phone format, a non-empty code, a new password of 6 to 20
 * characters and a matching repeat entry. Only then does it send one request to the presenter. A
 * successful reply shows a toast and closes the screen.
 */
package com.sellabex.consumer.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.request.SettingsPwdRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.VerificationCodeButton;

public class SettingsPwdActivity extends DCBaseActivity {


    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.ver_code_ed)
    EditText verCodeEd;
    @BindView(R.id.ver_code_btn)
    VerificationCodeButton verCodeBtn;
    @BindView(R.id.new_pwd_ed)
    EditText newPwdEd;
    @BindView(R.id.again_pwd_ed)
    EditText againPwdEd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("修改密码");


    }

    @OnClick
    public void onViewClicked(View view) {
        // The number is read on every click, including back, so it matches the session at the
        // moment of the tap.
        String phonenumber = UserSession.getInstance().getPhoneNumber(this);
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.ver_code_btn:
                // The second argument names the server path that the code is requested for.
                verCodeBtn.sendSmsCode(phonenumber, "/server/v2/changePassword");
                break;
            case R.id.submit_tv:
                //验证手机号码
                if (!StringUtils.isPhoneNumber(phonenumber)){
                    MessageUtils.showToast(this,"手机号码格式不对");
                    return;
                }
                //验证码检测
                String verCode = verCodeEd.getText().toString();
                if (TextUtils.isEmpty(verCode)){
                    MessageUtils.showToast(this,"验证码不能为空");
                    return;
                }

                //验证密码
                String newPwd = newPwdEd.getText().toString();
                String againPwd = againPwdEd.getText().toString();
                // Both length bounds are inclusive: 6 and 20 characters pass, while 5 or 21 do
                // not. Length is checked before the match test, so a matching pair that is too
                // short still fails here.
                if (newPwd.length() < 6){
                    MessageUtils.showToast(this,"新密码至少为6位");
                    return;
                }else if (newPwd.length() > 20){
                    MessageUtils.showToast(this,"新密码不能大于20位");
                    return;
                }else if (!againPwd.equals(newPwd)){
                    MessageUtils.showToast(this,"两次输入的新密码不相同");
                    return;
                }

                SettingsPwdRequest pwdRequest = new SettingsPwdRequest();
                pwdRequest.phonenumber = phonenumber;
                pwdRequest.code = verCode;
                pwdRequest.userId = UserSession.getInstance().getUserId(this);
                // The new password is set through a setter instead of a public field. The repeat
                // entry is not sent.
                pwdRequest.setResetPassword(newPwd);

                getPresenter().requestChangePassword(0, pwdRequest);
                break;
        }
    }

    @Override
    public void handleView(int requestId, Object result) {
        super.handleView(requestId, result);

        MessageUtils.showToast(this,"设置新密码成功");
        finish();
    }
}
