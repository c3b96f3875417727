/*
 * Shows the identity-verification entry screen. initView sets up the title bar and routes clicks
 * on the push row to this activity's onClick, which opens InputIdentityActivity. initDatas loads
 * nothing.
 */
package com.sellabex.consumer.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;

/**
 * 个人信息认证界面
 */
public class IdentityApproveActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_identityapprove;
    }

    @Override
    protected void initView() {
        super.initView();
        setTabBackVisible(true);
        setTabTitleText("个人信息认证");
        ((RelativeLayout) byView(R.id.activity_identity_push)).setOnClickListener(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()){
            case R.id.activity_identity_push:
                // Starts the name and ID-number entry step, passing no extras.
                goTo(this, InputIdentityActivity.class);
                break;
            default:
                break;
        }
    }
}
