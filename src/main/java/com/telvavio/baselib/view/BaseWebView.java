/*
 * Extends WebView with JavaScript and DOM storage turned on, a subclass-supplied loading dialog
 * shown while pages load, forwarding of page titles to a listener, and a helper that calls a page
 * function with quoted string arguments. Every constructor runs init, so the two clients are
 * installed however the view is built. release tears the view down and ends in destroy, so it has
 * to be the last call made on the view.
 */
package com.telvavio.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 基础WebView：加载框、标题回调、调用js
 */
public class BaseWebView extends WebView {

    private Dialog loadingDialog;
    private OnTitleReceivedListener onTitleReceivedListener;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is fetched lazily at the first page start, after any subclass has
                // finished constructing; if getLoadingDialog returns null, it is asked again on
                // each later page start.
                if (loadingDialog == null) loadingDialog = getLoadingDialog();
                if (loadingDialog != null) loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (onTitleReceivedListener != null) onTitleReceivedListener.onTitleReceived(title);
            }
        });
    }

    /**
     * 页面加载时显示的对话框，子类提供
     */
    protected Dialog getLoadingDialog() {
        return null;
    }

    public void setOnTitleReceivedListener(OnTitleReceivedListener onTitleReceivedListener) {
        this.onTitleReceivedListener = onTitleReceivedListener;
    }

    /**
     * 调用js方法：javascript:fn('a','b')
     */
    public void callJsMethod(String fn, String... args) {
        // Produces a javascript: URL for loadUrl, with the arguments separated by commas and no
        // spaces.
        StringBuilder js = new StringBuilder("javascript:").append(fn).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) js.append(",");
            // Backslashes are escaped before single quotes, otherwise the backslash added for a
            // quote would itself be doubled. Example: fn "f" with argument it's gives
            // javascript:f('it\'s'). A null argument becomes the text null through String.valueOf.
            js.append("'").append(String.valueOf(args[i]).replace("\\", "\\\\").replace("'", "\\'")).append("'");
        }
        loadUrl(js.append(")").toString());
    }

    /**
     * Dismisses the dialog and drops the listener before it stops loading, removes the child views
     * and destroys the WebView.
     */
    public void release() {
        if (loadingDialog != null) loadingDialog.dismiss();
        onTitleReceivedListener = null;
        stopLoading();
        removeAllViews();
        destroy();
    }

    public interface OnTitleReceivedListener {
        void onTitleReceived(String title);
    }
}
