/*
 * Base screen that hosts a web view under a title bar, with subclasses deciding what to load.
 * initData reads the url extra into the shared url field, installs the title listener, calls the
 * loadContent hook and then registers the H5Interface bridge under the name synopsis. Back
 * presses, from the title bar's back image or the system, step back through web history before
 * leaving, and the web view is released on destroy.
 */
package com.sellabex.consumer.module.web;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.view.BaseWebView;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.web.H5Interface;
import com.sellabex.consumer.view.DCWebView;

public abstract class BaseWebActivity extends DCBaseActivity {
    @BindView(R.id.allTitleName)
    TextView allTitleName;
    @BindView(R.id.webView)
    protected DCWebView webView;
    @BindView(R.id.backTo)
    ImageView backTo;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_line_view)
    View lineView;

    /**
     * Filled from the url extra before loadContent runs, so subclasses can read it there; a
     * subclass may also overwrite it.
     */
    protected String url;

    @Override
    public int getLayoutId(){
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        url = getIntent().getStringExtra("url");

        webView.setOnTitleReceivedListener(new BaseWebView.OnTitleReceivedListener(){
            @Override
            public void onTitleReceived(String title) {
                // Page titles replace the header only when a subclass opts in; otherwise the text
                // set by the layout or subclass stays.
                if (shouldUpdateTitle()) {
                    allTitleName.setText(title);
                    allTitleName.setSelected(true);
                }
            }
        });

        loadContent();

        webView.addJavascriptInterface(new H5Interface(this, webView), "synopsis");
    }

    public abstract void loadContent();

    /**
     * Hook checked on each received title; false here.
     */
    public boolean shouldUpdateTitle() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.release();
        }

        super.onDestroy();
    }

    @OnClick(R.id.backTo)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The screen itself closes only once the page has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
