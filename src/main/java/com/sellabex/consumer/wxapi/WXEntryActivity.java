/*
 * Receives results that come back from WeChat through the SDK's handleIntent, both at first start
 * and when the activity is reopened with a new intent. Share results show a toast and close the
 * screen. An approved authorization hands its code to the presenter, whose reply arrives in
 * handleView under a tag that marks it as a login or a bind. Login may detour through
 * WXLoginActivity and wait for its result. Login and bind outcomes end in wxSuccess, which reports
 * success or failure to the WeChatApi singleton and closes the activity.
 */
package com.sellabex.consumer.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telvavio.baselib.mvp.view.MvpView;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.http.BaseResponse;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.bean.request.BindWeChatRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.f.share.WeChatApi;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.login.WXLoginActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends DCBaseActivity implements MvpView, IWXAPIEventHandler {

    /**
     * Tags given to the presenter and returned in handleView and handleError, where they route
     * each reply to its own branch.
     */
    private final int TAG_GET_USER_INFO_FOR_LOGIN = 1012;
    private final int TAG_GET_USER_INFO_FOR_BIND = 1013;
    private final int TAG_BIND_WE_CHAT = 102;
    private IWXAPI api;
    /**
     * Request code for WXLoginActivity; its result comes back in onActivityResult.
     */
    private final int REQUEST_CODE=90;

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        api = WeChatApi.getInstance().getApi();
        try {
            // Any exception from handleIntent is printed and not rethrown.
            api.handleIntent(getIntent(), this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //从微信回来后会走，注意调用setIntent重新设置Intent（不然里面还是原来的数据，到时候你拿不到新数据）
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The api is fetched here as well, in case initData has not set it yet.
        if(api == null){
            api = WeChatApi.getInstance().getApi();
        }
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        // A share error code not listed below leaves result empty, so no toast appears, but the
        // activity still finishes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "分享成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "分享取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "分享拒绝";
                    break;
                default:
                    break;
            }

            finish();
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //授权回调
            LogUtils.error("==wx======>"+baseResp.errCode );
            // Any code other than ERR_OK, not just a user cancel, shows the cancel message and
            // closes the screen.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String code = ((SendAuth.Resp) baseResp).code;
                    getUnionIdOrUserInfo(code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                default:
                    result = "您已取消微信登录";
                    finish();
                    break;
            }
        }

        if (!TextUtils.isEmpty(result)) {
            MessageUtils.showToast(this, result);
        }
    }

    /**
     * 请求用户信息
     */
    private void getUnionIdOrUserInfo(String code) {
        // The kind of request flagged in WeChatApi picks the tag. If neither login nor bind is
        // flagged, no request is sent.
        if (WeChatApi.getInstance().isLoginRequest()) {
            getPresenter().requestUnionId(TAG_GET_USER_INFO_FOR_LOGIN, code);
        } else if (WeChatApi.getInstance().isBindRequest()) {
            getPresenter().requestUnionId(TAG_GET_USER_INFO_FOR_BIND, code);
        }
    }

    @Override
    public void handleView(int tag, Object msg) {
        super.handleView(tag, msg);
        // A null reply is ignored and no branch runs.
        if (msg == null) {
            return;
        }
        switch (tag) {
            case TAG_GET_USER_INFO_FOR_LOGIN:
                BaseResponse response = (BaseResponse) msg;
                UserInfoBean infoBean = (UserInfoBean) response.body;
                // For login, code "2021" opens WXLoginActivity with the unionId and waits for its
                // result. Code "0" saves the returned user and reports success. Any other code
                // shows the server message and reports failure.
                if ("2021".equals(response.code)) {
                    //跳转微信登录页面
                    Bundle bundle=new Bundle();
                    bundle.putString("unionId",infoBean.getUnionId());
                    goTo(WXLoginActivity.class,REQUEST_CODE,bundle);
                } else if ("0".equals(response.code)) {
                    //登录成功
                    UserSession.getInstance().saveUser(this, infoBean);
                    wxSuccess(true);
                } else {
                    MessageUtils.showToast(context, response.getMessage());
                    wxSuccess(false);
                }
                break;
            case TAG_GET_USER_INFO_FOR_BIND:
                BaseResponse responseBind = (BaseResponse) msg;
                UserInfoBean bindInfoBean = (UserInfoBean) responseBind.body;
                // For bind, the meanings swap. Code "2021" sends a bind request for the signed-in
                // user. Code "0" saves the user but reports failure, with a message that the
                // account is already linked.
                if ("2021".equals(responseBind.code)) {
                    //请求API进行微信绑定
                    BindWeChatRequest request = new BindWeChatRequest();
                    request.unionid = bindInfoBean.getUnionId();
                    request.userId = UserSession.getInstance().getUserId(this);
                    getPresenter().requestBindWechatAccount(TAG_BIND_WE_CHAT, request);
                } else if ("0".equals(responseBind.code)) {
                    //已经绑定 提示
                    UserSession.getInstance().saveUser(this, bindInfoBean);
                    MessageUtils.showToast(context, "该微信号已经绑定过账号");
                    wxSuccess(false);
                } else {
                    MessageUtils.showToast(context, responseBind.getMessage());
                    wxSuccess(false);
                }
                break;
            case TAG_BIND_WE_CHAT:
                // Any non-null reply to the bind request counts as success; its content is not
                // checked.
                MessageUtils.showToast(this, "绑定微信成功");
                wxSuccess(true);
                break;
        }
    }

    @Override
    public void handleError(int tag, int errorCode, String message) {
        super.handleError(tag, errorCode, message);
        // An error on any request, whatever its tag, ends the flow as a failure.
        wxSuccess(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK settles the login detour; a missing wxSuccess extra counts as failure.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE:
                    wxSuccess(data.getBooleanExtra("wxSuccess",false));
                    break;
            }
        }
    }

    private void wxSuccess(boolean isSuccess){
        // Records the outcome in the WeChatApi singleton before the activity closes.
        WeChatApi.getInstance().setPending(isSuccess);
        finish();
    }
}
