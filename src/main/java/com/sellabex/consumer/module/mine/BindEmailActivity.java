/*
 * Binds an email address to the signed-in user after checking a code sent to that address. The
 * code button passes the typed address to VerificationCodeButton to send the code. Submit checks
 * the address format and that a code is present, then sends a request through the presenter with
 * the user id from UserSession. A reply in handleView shows a success toast and closes the screen.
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
import com.sellabex.consumer.bean.request.BindEmailRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.VerificationCodeButton;

public class BindEmailActivity extends DCBaseActivity{

    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.email_ed)
    EditText emailEd;
    @BindView(R.id.ver_code_ed)
    EditText verCodeEd;
    @BindView(R.id.ver_code_btn)
    VerificationCodeButton verCodeBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitle.setText("绑定邮箱");
    }

    @OnClick
    public void onViewClicked(View view) {
        // The address is read before the switch so the send-code and submit branches use the same
        // text. For backTo it is read and not used.
        String email = emailEd.getText().toString();
         switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.ver_code_btn:
                // The address is passed as typed; no format check runs before sending the code.
                verCodeBtn.sendEmailCode(email);
                break;
            case R.id.submitEmail:
                String verCode = verCodeEd.getText().toString();
                // The format is checked before the code, so a bad address is reported first even
                // if the code field is also empty.
                if (!StringUtils.isEmail(email)) {
                    MessageUtils.showToast(this,"请输入正确的邮箱");
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    MessageUtils.showToast(this,"请填写邮箱验证码");
                    return;
                }
                BindEmailRequest request = new BindEmailRequest();
                request.code = verCode;
                // The user id comes from the session, not from anything on this screen.
                request.userId = UserSession.getInstance().getUserId(this);
                request.eMail = email;
                getPresenter().requestBindEmail(0, request);
                 break;
        }
    }

    @Override
    public void handleView(int requestCode, Object o) {
        super.handleView(requestCode, o);
        // finish is used here rather than onBackPressed, and no result is set for the caller.
        MessageUtils.showToast(this,"绑定邮箱成功");
        finish();
    }
}
