/*
 * Shows the signed-in phone number and offers password change and sign-out. Sign-out first asks
 * for confirmation in a CommonDialog, and only its confirm action sends a log-off request. A reply
 * in handleView clears the local session and closes the screen.
 */
package com.sellabex.consumer.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.view.dialog.CommonDialog;

public class AccountManageActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountmanaer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitle.setText("账号管理");
        // The number comes from UserSession each time initData runs, not from launch extras.
        userPhoneTv.setText(UserSession.getInstance().getPhoneNumber(this));
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.change_pwd_tv:
                goTo(SettingsPwdActivity.class);
                break;
            case R.id.signOut:
                CommonDialog dialog = new CommonDialog(this, "您确定要退出么", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing local is cleared here. The session is cleared only when the
                        // reply reaches handleView.
                        getPresenter().requestLogOff(0);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void handleView(int requestCode, Object o) {
        super.handleView(requestCode, o);
        // Any reply delivered here clears the session, whatever its requestCode. This screen sends
        // only the log-off request.
        UserSession.getInstance().logout(this);
        finish();
    }
}
