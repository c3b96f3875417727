// Stand-in for the WeChat open SDK (no WeChat app here): a request comes back to the app's wxapi activity; login answers the same stand-in user, a share succeeds, a payment stays unpaid unless a test set it paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wx_standin_type";
    private static final String EXTRA_ERR_CODE = "wx_standin_err_code";
    private static final String EXTRA_CODE = "wx_standin_code";
    private static boolean paidForTest;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            // Always true in this stub, while the SDK checks whether WeChat is installed.
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            // Never opens WeChat, as the SDK does. It starts the app's own entry activity with the
            // outcome in extras, and returns false only when that activity does not resolve.
            @Override
            public boolean sendReq(BaseReq req) {
                int type = req.getType();
                String activity = type == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
                Intent intent = new Intent().setClassName(context, context.getPackageName() + activity)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(EXTRA_TYPE, type)
                        .putExtra(EXTRA_ERR_CODE, type != ConstantsAPI.COMMAND_PAY_BY_WX || paidForTest ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(EXTRA_CODE, "wx-auth-standin-unionid-1");
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    return false;
                }
                context.startActivity(intent);
                return true;
            }

            // Reads back the extras that sendReq set, while the SDK parses the result intent that
            // WeChat sends.
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                final int type = intent.getIntExtra(EXTRA_TYPE, 0);
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    resp = new SendAuth.Resp();
                    ((SendAuth.Resp) resp).code = intent.getStringExtra(EXTRA_CODE);
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    resp = new SendMessageToWX.Resp();
                } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                } else {
                    return false;
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
