/*
 * A small subclass of BaseWebView that changes only which dialog is shown while loading.
 */
package com.sellabex.consumer.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;

import com.telvavio.baselib.view.BaseWebView;
import com.sellabex.consumer.view.dialog.LoadingDialog;

/******************************************************************************
 * 项目名称： DC
 * 模块描述： 嵌入的H5页面
 ******************************************************************************/
public class DCWebView extends BaseWebView {

    public DCWebView(Context context) {
        super(context);
    }

    public DCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DCWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies the base class with the app's LoadingDialog, building a new instance on each call
     * with this view's context.
     */
    @Override
    protected Dialog getLoadingDialog() {
        return new LoadingDialog(getContext());
    }
}
