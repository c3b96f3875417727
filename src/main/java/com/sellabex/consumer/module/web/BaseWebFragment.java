/*
 * Base fragment that inflates the web layout and exposes its status bar spacer and web view as
 * public fields for subclasses. The web view is released when the fragment's view is torn down,
 * before the superclass handles it.
 */
package com.sellabex.consumer.module.web;

import android.view.View;

import butterknife.BindView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.view.DCWebView;

public abstract class BaseWebFragment extends DCBaseFragment {

    @BindView(R.id.status_bar_view)
    public View statusBarView;

    @BindView(R.id.webView)
    public DCWebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }


    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.release();
        }
        super.onDestroyView();
    }


}
