/*
 * Loads the url passed in the intent and lets each page's title replace the header text.
 */
package com.sellabex.consumer.module.web;

public class H5WebActivity extends BaseWebActivity {
    @Override
    public boolean shouldUpdateTitle() {
        return true;
    }

    @Override
    public void loadContent() {
        webView.loadUrl(url);
    }
}
