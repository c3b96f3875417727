/*
 * Shows the spare-part order list page inside MainActivity. initData hides the status bar view,
 * builds the address with SparePartUrls, logs it and loads it. It then exposes an H5Interface to
 * the page's JavaScript under the name "synopsis". Each resume asks the page to run refreshData.
 */
package com.sellabex.consumer.module.order.spare;

import android.os.Bundle;
import android.view.View;

import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.bean.web.H5Interface;
import com.sellabex.consumer.f.share.SparePartUrls;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.web.BaseWebFragment;

public class SpareWebFragment extends BaseWebFragment {

    private String url;

    /**
     * The bundle is empty. The fragment needs no arguments because the address is built from the
     * activity.
     */
    public static SpareWebFragment newInstance() {
        Bundle bundle = new Bundle();
        SpareWebFragment spareWebFragment = new SpareWebFragment();
        spareWebFragment.setArguments(bundle);
        return spareWebFragment;
    }

    @Override
    public void initData() {
        statusBarView.setVisibility(View.GONE);
        url = SparePartUrls.buildOrderListUrl(getActivity());
        LogUtils.error("===loadUrl==>" + url);
        webView.loadUrl(url);
        // The cast requires the fragment to be hosted by MainActivity. Any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        webView.addJavascriptInterface(
                new H5Interface(activity, webView), "synopsis");
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.callJsMethod("refreshData");
    }
}
