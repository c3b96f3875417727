/*
 * Registration screen: phone, SMS code, password and an optional invite code. Submit checks the
 * phone format, a password length of 6 to 20 and a non-empty code, stopping at the first failure
 * with a toast. Valid input is sent to the presenter as a RegisterRequest. Any result delivered to
 * handleView is saved as the user session before MainActivity opens and this screen closes. A tap
 * on the agreement text opens a web page.
 */
package com.sellabex.consumer.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.bean.request.RegisterRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.AppUtil;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.sellabex.consumer.view.VerificationCodeButton;

public class RegisterActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.ver_code_ed)
    EditText verCodeEd;
    @BindView(R.id.ver_code_ll)
    LinearLayout verCodeLl;
    @BindView(R.id.ver_code_btn)
    VerificationCodeButton verCodeBtn;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.eye_rb)
    CheckBox eyeRb;
    @BindView(R.id.invite_code_ed)
    TextView inviteCodeEd;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    /**
     * Rendered through Html.fromHtml in initData, so the font tag colors the agreement title
     * inside tipsTv.
     */
    public static String agreementHtml = " 注册示例平台账号表示您已同意" +
            "<font color=\"#056CC5\">《示例平台用户注册服务协议》</font>";
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle viewInstanceStateBundle) {
        allTitleName.setText("注册");
        tipsTv.setText(Html.fromHtml(agreementHtml));
    }

    @OnClick({R.id.backTo, R.id.register_tv, R.id.ver_code_btn, R.id.eye_rb, R.id.tips_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;

            case R.id.tips_tv:
                Intent in = new Intent(this, StaticWebActivity.class);
                // StaticWebActivity receives the page label under the WEBVIEW_TAG extra key.
                in.putExtra("WEBVIEW_TAG", "注册协议");
                startActivity(in);
                break;

            case R.id.eye_rb:
                // The checkbox state picks one of two input types for the password, and the cursor
                // is then moved to the end.
                pwdEd.setInputType(eyeRb.isChecked() ? 144 : 129);
                pwdEd.setSelection(pwdEd.getText().length());
                break;

            case R.id.register_tv:
                String phone = phoneEd.getText().toString();
                String password = pwdEd.getText().toString();
                String verCode = verCodeEd.getText().toString();
                // The invite code is not validated and is sent as typed, even when empty.
                String inviteCode = inviteCodeEd.getText().toString();

                if (!StringUtils.isPhoneNumber(phone)) {
                    MessageUtils.showToast(this, "手机号码格式不对");
                    return;
                }

                // Allowed length is 6 to 20 chars here, narrower than the 64 allowed on the reset
                // screen; a 21-char password fails the next check.
                if (password.length() < 6) {
                    MessageUtils.showToast(this, "密码至少为6位");
                    return;
                }
                if (password.length() > 20) {
                    MessageUtils.showToast(this, "密码不能大于20位");
                    return;
                }

                // The code is checked last, so errors are reported in the order phone, password,
                // code.
                if (TextUtils.isEmpty(verCode)) {
                    MessageUtils.showToast(this, "验证码不能为空");
                    return;
                }

                RegisterRequest request = new RegisterRequest();
                request.phonenumber = phone;
                request.code = verCode;
                request.password = password;
                request.invitationNo = inviteCode;
                request.version = AppUtil.getVersionName(this);

                getPresenter().requestRegister(0, request);
                break;

            case R.id.ver_code_btn:
                phone = phoneEd.getText().toString();
                if (!StringUtils.isPhoneNumber(phone)) {
                    MessageUtils.showToast(this, "请输入正确的手机号");
                    return;
                }

                // Gives the button this activity and mode 1 before sending; the login and reset
                // screens call sendSmsCode without these setters.
                verCodeBtn.setActivity(this);
                verCodeBtn.setMode(1);
                verCodeBtn.sendSmsCode(phone, "/api/v2/user/register.json");
                break;
        }
    }

    @Override
    public void handleView(int what, Object obj) {
        super.handleView(what, obj);

        // The cast ignores what, so the presenter must deliver a UserInfoBean.
        UserInfoBean userInfoBean = (UserInfoBean) obj;
        UserSession.getInstance().saveUser(this, userInfoBean);
        goTo(MainActivity.class);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen pauses, including when it opens the agreement
        // page or the main screen.
        KeyboardUtils.hideKeyboard(this);
    }
}
