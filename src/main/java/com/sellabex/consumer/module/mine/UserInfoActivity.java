/*
 * Shows the signed-in user's profile and sends taps on each row to the matching editing or
 * verification screen. Every onResume asks the presenter for the user's info with mode 1 and the
 * session user id. The answer comes back through handleView, which keeps the bean, caches it in
 * the session and fills the views. onViewClicked reads that kept bean, so some rows do nothing
 * until the first answer has arrived. The loadingEnabled flag lets the loading indicator show only
 * for a first load, and onNewIntent turns it back on.
 */
package com.sellabex.consumer.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.ChangePhoneActivity;
import com.sellabex.consumer.activity.mine.IdentityApproveActivity;
import com.sellabex.consumer.activity.mine.LookWeChatActivity;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.f.share.UserSession;

public class UserInfoActivity extends DCBaseActivity {
    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.user_head_img)
    ImageView userHeadImg;
    @BindView(R.id.user_nick_tv)
    TextView userNickTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_name_ll)
    LinearLayout userNameLl;
    @BindView(R.id.user_id_auth_img)
    ImageView identityAuthImg;
    @BindView(R.id.user_id_auth_ll)
    LinearLayout userIdAuthLl;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.user_mail_tv)
    TextView userMailTv;
    @BindView(R.id.user_wx_tv)
    TextView userWxTv;
    @BindView(R.id.auth_fail_tv)
    TextView authFailTv;
    /**
     * modeOne is the mode sent with every user-info request.
     */
    private final int modeOne = 1, modeTwo = 2;
    private UserInfoBean userInfo;
    // The loading indicator is only shown until the first user info has arrived
    private boolean loadingEnabled;

    public UserInfoActivity() {
        // Set here so that the very first load shows the indicator.
        loadingEnabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitle.setText("个人信息");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume on a reused activity, so the reload started in onResume
        // shows the indicator again.
        loadingEnabled = true;
    }

    private void loadUserInfo() {
        // The user id comes from the session rather than from the intent, and the result is
        // delivered later to handleView.
        String userId = UserSession.getInstance().getUserId(this);
        getPresenter().requestUserInfo(modeOne, userId);
    }

    @OnClick({R.id.user_head_ll, R.id.user_nick_ll, R.id.user_name_ll, R.id.user_id_auth_ll
            , R.id.user_phone_ll, R.id.user_mail_ll, R.id.user_wx_ll, R.id.backTo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.user_head_ll:
            case R.id.user_nick_ll:
                Bundle bundle = new Bundle();
                // userInfo is still null if no answer has arrived yet, and then the bundle carries
                // null.
                bundle.putSerializable("userInfoBean", userInfo);
                goTo(UpdateNickAndHeadActivity.class, bundle);
                break;
            case R.id.user_name_ll:
            case R.id.user_id_auth_ll:
                // Name and verification rows do nothing at all until a bean has been received.
                if (null != userInfo) {
                    // isRealname "1" means verified and "2" means under review; any other value,
                    // null included, opens the verification screen.
                    if ("1".equals(userInfo.getIsRealname())) {
                        MessageUtils.showToast(this, "您的身份已通过验证");
                    } else if ("2".equals(userInfo.getIsRealname())) {
                        MessageUtils.showToast(this, "您的身份正在审核中");
                    } else {
                        goTo(IdentityApproveActivity.class);
                    }
                }
                break;
            case R.id.user_phone_ll:
                // The phone screen needs the current number, so the tap is ignored without a bean.
                if (null != userInfo) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(ParamKeys.phoneNumber, userInfo.getPhonenumber());
                    goTo(this, ChangePhoneActivity.class, bundle1);
                }
                break;
            case R.id.user_mail_ll:
                goTo(BindEmailActivity.class);
                break;
            case R.id.user_wx_ll:
                goTo(LookWeChatActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes changes made on the editing screens visible on return.
        loadUserInfo();
    }

    @Override
    public void showLoading() {
        // Once the first result has arrived, later reloads run without the indicator.
        if (loadingEnabled) {
            super.showLoading();
        }
    }

    @Override
    public void handleView(int actionFlag, Object viewParam) {
        super.handleView(actionFlag, viewParam);
        // Turned off before the bean is read, so every later reload in this instance stays silent.
        loadingEnabled = false;
        // Each result delivered here must be a UserInfoBean, because it is cast without checking
        // actionFlag.
        userInfo = (UserInfoBean) viewParam;
        showUserInfo(userInfo);
    }

    private void showUserInfo(UserInfoBean userInfoBean) {
        // The fresh bean is stored in the session before the views are filled.
        UserSession.getInstance().saveUser(this, userInfoBean);
        ImageLoader2.getInstance().loadImage(this, userInfoBean.getHeadPortraitUrl(), userHeadImg);
        setTextOrPlaceholder(userInfoBean.getNickName(), userNickTv);
        setTextOrPlaceholder(userInfoBean.getFullName(), userNameTv);
        setTextOrPlaceholder(userInfoBean.getPhonenumber(), userPhoneTv);
        setTextOrPlaceholder(userInfoBean.geteMail(), userMailTv);
        identityAuthImg.setImageResource(userInfoBean.getAuthDrawableId());
        // The failure reason is shown only when verification failed; otherwise the view is GONE
        // and takes no space.
        if (userInfoBean.isAuthFail()) {
            authFailTv.setVisibility(View.VISIBLE);
            authFailTv.setText(userInfoBean.getReason());
        } else {
            authFailTv.setVisibility(View.GONE);
        }
        // Only "1" counts as a bound WeChat account; any other value, null included, shows the
        // unbound text.
        if ("1".equals(userInfoBean.getIsBindWechatAccount())) {
            userWxTv.setText("已绑定");
        } else {
            userWxTv.setText("未绑定");
        }
    }

    private void setTextOrPlaceholder(String msg, TextView textView) {
        // Both null and empty strings get the placeholder text instead of a blank field.
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        } else {
            textView.setText("未填写");
        }
    }

}
