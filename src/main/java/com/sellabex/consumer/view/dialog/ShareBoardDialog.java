/*
 * A share panel that sends one webpage to WeChat, either to a chat or to Moments. setShareContent
 * must be called first to set the url, title and description. Every one of the three buttons
 * dismisses the dialog after it acts.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.f.share.WeChatApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 微信分享面板
 */
public class ShareBoardDialog extends BindingDialog {
    private String url;
    private String title;
    private String desc;

    public ShareBoardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_board;
    }

    @Override
    public void initData() {
    }

    /**
     * Call this before the dialog is clicked; otherwise the share uses null url, title and
     * description.
     */
    public void setShareContent(String url, String title, String desc) {
        this.url = url;
        this.title = title;
        this.desc = desc;
    }

    @OnClick({R.id.friend_ll, R.id.circle_ll, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friend_ll:
                // WXSceneSession shares into a chat with a friend, while WXSceneTimeline below
                // posts to Moments.
                WeChatApi.getInstance().shareWebpage(url, title, desc, SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.circle_ll:
                WeChatApi.getInstance().shareWebpage(url, title, desc, SendMessageToWX.Req.WXSceneTimeline);
                break;
        }
        // Cancel matches no case and reaches here directly, so every bound click closes the
        // dialog.
        dismiss();
    }
}
