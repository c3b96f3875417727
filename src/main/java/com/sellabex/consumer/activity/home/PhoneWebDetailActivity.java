/*
 * Hosts a WebView for phone details and turns JavaScript alerts from the page into navigation.
 * After each page finishes loading, the page's gotoTel function is called. Any non-empty alert
 * text is treated as the request JSON and forwarded to PhoneSummaryDetailActivity under the
 * "message" extra. initDatas relies on initView having already bound webView.
 */
package com.sellabex.consumer.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhoneWebDetailActivity extends BaseActivity {
    private WebView webView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_web_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        webView = byView(R.id.activity_phone_web_detail_webview);
    }

    @Override
    @JavascriptInterface
    protected void initDatas() {
        setTabBackVisible(true);
        setTabTitleText("手机详情");

        WebSettings settings = webView.getSettings();
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they are expired, and goes to
        // the network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = format.format(new Date());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // A non-empty alert message is the hand-off point from the page. Its text becomes
                // the "message" extra that PhoneSummaryDetailActivity parses as JSON.
                if(message != null && message.length() > 0) {
                    Bundle bundle = new Bundle();
                        bundle.putString("message", message);
                    goTo(PhoneWebDetailActivity.this, PhoneSummaryDetailActivity.class, bundle);
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PhoneWebDetailActivity.this);
                    builder.setTitle("Alert");
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                }
                result.confirm();
                // Returning true tells the WebView that this client handled the alert, so it shows
                // no dialog of its own.
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every page finish, including navigations the page starts itself.
                // The page must define gotoTel or the call fails inside the page.
                webView.loadUrl("javascript:gotoTel()");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
