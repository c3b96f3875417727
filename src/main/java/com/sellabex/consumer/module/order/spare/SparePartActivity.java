/*
 * Hosts the spare-parts web page in an activity. start puts the page address in the "url" extra,
 * and loadContent loads it. Every resume asks the page to run refreshData. An address picked
 * elsewhere and returned under addressRequestCode is passed to the page's
 * getRegionDetailAddrCityCode function as location, full address and city code.
 */
package com.sellabex.consumer.module.order.spare;

import android.content.Context;
import android.content.Intent;

import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.module.web.BaseWebActivity;

public class SparePartActivity extends BaseWebActivity {

    /**
     * Constant request code for the address result, usable as a case label in onActivityResult.
     */
    private final int addressRequestCode = 9;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SparePartActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldUpdateTitle() {
        return true;
    }

    @Override
    public void loadContent() {
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display too and again each time the user returns, so the page reloads
        // its data.
        webView.callJsMethod("refreshData");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            AddressBean addressBean;
            switch (requestCode) {
                case addressRequestCode:
                    if (data != null) {
                        addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                        // Hand the picked address back to the page
                        webView.callJsMethod("getRegionDetailAddrCityCode", addressBean.getLocation(), addressBean.getFullAddress(), addressBean.getCityCode());
                    }
                    break;
            }
        }
    }
}
