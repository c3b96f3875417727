/*
 * Asks the server for version information about the running app and shows an UpdateDialog when the
 * reply calls for one. checkUpgrade sends the current version name through an ApiRequest that
 * reports back to this object as its MvpView. handleView passes the reply to showUpgradeDialog,
 * and errors are ignored.
 */
package com.sellabex.consumer.f.share;

import android.content.Context;

import com.telvavio.baselib.mvp.view.MvpView;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.bean.UpgradeAppBean;
import com.sellabex.consumer.bean.request.UpgradeAppRequest;
import com.sellabex.consumer.util.AppUtil;
import com.sellabex.consumer.view.dialog.UpdateDialog;

public class UpgradeChecker implements MvpView {

    private ApiRequest requestSender;
    private Context context;

    public UpgradeChecker(Context context) {
        this.context = context;

        this.requestSender = new ApiRequest(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void handleView(int method, Object o) {
        // Assumes the reply object is an UpgradeAppBean; any other type makes the cast throw.
        UpgradeAppBean info = (UpgradeAppBean) o;
        showUpgradeDialog(context, info);
    }

    @Override
    public void handleError(int method, int errCode, String errMsg) {

    }

    public void checkUpgrade() {
        UpgradeAppRequest request = new UpgradeAppRequest();
        request.version = AppUtil.getVersionName(context);

        requestSender.requestVersionInfo(147, request);
    }

    private static void showUpgradeDialog(Context context, UpgradeAppBean info) {
        String upgrade = info.appUpgrade;

        // appUpgrade values 1 and 2 both show the dialog and differ only in the flag passed; any
        // other value, including null, shows nothing.
        if ("1".equals(upgrade)) {
            UpdateDialog updateDialog = new UpdateDialog(context, info.content, true);
            updateDialog.show();
        } else if ("2".equals(upgrade)) {
            UpdateDialog updateDialog = new UpdateDialog(context, info.content, false);
            updateDialog.show();
        }
    }
}
