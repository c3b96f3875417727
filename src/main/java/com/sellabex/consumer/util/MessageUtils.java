/*
 * Shared helpers for short toasts and a single loading dialog held in a static field.
 * showLoadingDialog dismisses the tracked dialog before creating a new one, and
 * dismissLoadingDialog clears the reference once it closes that dialog.
 */
package com.sellabex.consumer.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.sellabex.consumer.view.dialog.LoadingDialog;

/**
 * Toast内容显示，dialog显示等统一处理
 */
public class MessageUtils {
    /**
     * Only one dialog is tracked. Showing another dismisses the earlier dialog before replacing
     * this reference.
     */
    private static Dialog loadingDialog;

    //========================toast==================

    public static void showToastResId(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        // The application context lets the toast outlive the calling screen without holding a
        // reference to it.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    //========================dialog==================

    public static void showLoadingDialog(Context context) {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        // A dialog that is no longer showing keeps its reference until the next show replaces it.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
