/*
 * Shows whether a WeChat account is bound and starts WeChat authorization for binding when the
 * button is tapped. The title and button fields and the click method are attached through
 * ButterKnife annotations. When the screen resumes while WeChatApi reports a pending binding
 * request, it closes itself and resets the WeChatApi state.
 */
package com.sellabex.consumer.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.f.share.WeChatApi;

public class LookWeChatActivity extends DCBaseActivity {
    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.change_we_chat_tv)
    Button changeWeChatTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_bind_wechat;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks read the shared WeChatApi singleton; when both hold, this screen finishes
        // and the singleton's state is reset afterwards.
        if (WeChatApi.getInstance().isBindRequest()
                && WeChatApi.getInstance().isPending()) {
            finish();
            WeChatApi.getInstance().reset();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("绑定微信");
        // The button label comes from the stored binding status, read once here; onResume does not
        // refresh it.
        if (UserSession.getInstance().isBindWechat(this)) {
            changeWeChatTv.setText("更换绑定微信");
        } else {
            changeWeChatTv.setText("绑定微信");
        }
    }

    @OnClick({R.id.backTo, R.id.change_we_chat_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.change_we_chat_tv:
                WeChatApi.getInstance().authForBinding();
                break;
        }
    }
}
