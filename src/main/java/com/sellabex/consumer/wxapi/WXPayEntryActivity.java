/*
 * Receives WeChat Pay results, records on WeChatApi whether the payment succeeded, and finishes at
 * once. The payment screen then reads that flag when it resumes.
 */
package com.sellabex.consumer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sellabex.consumer.f.share.WeChatApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果：交给支付页面在 onResume 时确认
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent hands the WeChat result to onReq or onResp on this activity.
        WeChatApi.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest result, not the one that
        // first created the activity.
        setIntent(intent);
        WeChatApi.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK counts as success; user cancel and every error code store false.
        WeChatApi.getInstance().setPending(baseResp.errCode == BaseResp.ErrCode.ERR_OK);
        finish();
    }
}
