/*
 * Login screen with two modes chosen by a tab, password and SMS code, plus links to registration
 * and password reset and a login started through WeChatApi. The tab listener stores the mode in
 * loginMode and shows the matching input row. The login button validates the phone, then sends a
 * LoginRequest or, in code mode, a RegisterRequest through the presenter. Any result the presenter
 * delivers to handleView is saved as the user session before MainActivity opens. onResume checks
 * WeChatApi for a pending login and, if one is found, goes straight to the main screen.
 */
package com.sellabex.consumer.module.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ClickUtils;
import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.StringUtils;
import com.telvavio.baselib.view.SelectTabLayout;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.bean.request.LoginRequest;
import com.sellabex.consumer.bean.request.RegisterRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.f.share.WeChatApi;
import com.sellabex.consumer.util.AppUtil;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.view.VerificationCodeButton;

public class LoginActivity extends DCBaseActivity {

    @BindView(R.id.roo_ll)
    LinearLayout rootLl;
    @BindView(R.id.select_tab)
    SelectTabLayout selectTabLayout;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.pwd_ll)
    LinearLayout pwdLl;
    @BindView(R.id.ver_code_ll)
    LinearLayout verCodeLl;
    @BindView(R.id.ver_code_btn)
    VerificationCodeButton codeButton;
    @BindView(R.id.ver_code_ed)
    EditText verCodeEd;
    @BindView(R.id.eye_rb)
    CheckBox eyeRb;
    @BindView(R.id.bottom_ll)
    RelativeLayout bottomLl;

    /**
     * Last selected tab position. It starts at 0, so password mode applies until another tab is
     * picked.
     */
    private int loginMode;//登录模式
    /**
     * Passed as the request id for password login.
     */
    private final int pwdLoginRequestId = 10;
    private final int codeLoginRequestId = 20;
    /**
     * Created in initData on the UI thread, so runnables posted to it run on that thread after the
     * current click returns.
     */
    private Handler handler;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle viewInstanceStateBundle) {
        handler = new Handler();
        selectTabLayout.setOnSelectListener(new SelectTabLayout.OnSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Only positions 0 and 1 change which row is visible; any other position updates
                // loginMode but leaves the rows as they were.
                loginMode = position;
                switch (position) {
                    case 0:
                        pwdLl.setVisibility(View.VISIBLE);
                        verCodeLl.setVisibility(View.GONE);
                        break;
                    case 1:
                        pwdLl.setVisibility(View.GONE);
                        verCodeLl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新判断是否需要自动跳转
        if (WeChatApi.getInstance().isLoginRequest() && WeChatApi.getInstance().isPending()) {
            goToMain();
            WeChatApi.getInstance().reset();
        }
    }

    @OnClick({R.id.to_register, R.id.forget_pwd_tv, R.id.eye_rb, R.id.ver_code_btn,
            R.id.login_tv, R.id.phone_ed, R.id.pwd_ed, R.id.wx_login_tv})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_login_tv:
                WeChatApi.getInstance().login();
                break;

            case R.id.to_register:
                KeyboardUtils.hideKeyboard(this);
                // Posting the navigation makes it run after this click handler returns, once the
                // keyboard hide has been requested.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        goTo(RegisterActivity.class);
                    }
                });
                break;

            case R.id.forget_pwd_tv:
                KeyboardUtils.hideKeyboard(this);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        goTo(FindPasswordActivity.class);
                    }
                });
                break;

            case R.id.eye_rb:
                // Same toggle as the reset screen: the checkbox state picks one of two input
                // types, and the cursor is then moved to the end.
                pwdEd.setInputType(eyeRb.isChecked() ? 144 : 129);
                pwdEd.setSelection(pwdEd.getText().length());
                break;

            case R.id.login_tv:
                String phone = phoneEd.getText().toString();

                // An empty phone is checked before the format, so the user sees the "enter phone
                // number" message rather than the "enter a correct phone number" one.
                if (TextUtils.isEmpty(phone)) {
                    MessageUtils.showToast(this, "请输入手机号");
                    return;
                }

                if (!StringUtils.isPhoneNumber(phone)) {
                    MessageUtils.showToast(this, "请输入正确的手机号");
                    return;
                }

                switch (loginMode) {
                    case 0:
                        String password = pwdEd.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            MessageUtils.showToast(this, "密码不能为空哦");
                            return;
                        }

                        loginWithPassword(password, phone);
                        // Leaves the handler directly; the code branch reaches the same end
                        // through the breaks.
                        return;

                    case 1:
                        String code = verCodeEd.getText().toString();
                        if (TextUtils.isEmpty(code)) {
                            MessageUtils.showToast(this, "验证码不能为空");
                            return;
                        }

                        // In code mode the login button sends a registration request carrying only
                        // the phone, the code and the app version, with no password.
                        registerWithCode(code, phone);
                        break;
                }

                break;

            case R.id.pwd_ed:
            case R.id.phone_ed:
                // A tap on either field asks KeyboardUtils to adjust rootLl against bottomLl for
                // the keyboard.
                KeyboardUtils.scrollOnKeyboardShowOrReset(rootLl, bottomLl);
                break;

            case R.id.ver_code_btn:
                phone = phoneEd.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    MessageUtils.showToast(this, "请输入手机号");
                    return;
                }

                if (!StringUtils.isPhoneNumber(phone)) {
                    MessageUtils.showToast(this, "请输入正确的手机号");
                    return;
                }

                // 发送验证码
                codeButton.sendSmsCode(phone, "/api/v2/user/register.json");
                break;
        }
    }



    /**
     * 密码登录
     */
    private void loginWithPassword(String password, String phone) {
        LoginRequest request = new LoginRequest();
        request.password = password;
        request.phonenumber = phone;
        request.version = AppUtil.getVersionName(this);

        // Sends the password, the phone and the installed version name.
        getPresenter().requestLogin(pwdLoginRequestId, request);
    }

    /**
     * 注册
     */
    private void registerWithCode(String code, String phone) {
        RegisterRequest request = new RegisterRequest();
        request.code = code;
        request.phonenumber = phone;
        request.version = AppUtil.getVersionName(this);

        // Sent with request id 0 rather than the password-login id.
        getPresenter().requestRegister(0, request);
    }

    @Override
    public void handleView(int what, Object obj) {
        super.handleView(what, obj);
        UserInfoBean userInfoBean;

        // The cast ignores what, so every request from this screen must deliver a UserInfoBean, or
        // a ClassCastException is thrown here.
        userInfoBean = (UserInfoBean) obj;
        UserSession.getInstance().saveUser(this, userInfoBean);
        goToMain();
    }

    /**
     * 跳转主页
     */
    public void goToMain() {
        // finish() removes the login screen from the back stack, so back from MainActivity does
        // not return here.
        KeyboardUtils.hideKeyboard(LoginActivity.this);
        goTo(MainActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Exits only when ClickUtils reports a fast repeat; otherwise it shows the "press again"
        // toast and stays.
        if (ClickUtils.isFastDoubleClick()) {
            super.onBackPressed();
        } else {
            MessageUtils.showToast(ConsumerApp.getAppContext(), "再按一次退出程序");
        }
    }

}
