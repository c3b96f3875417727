/*
 * Shows fixed help and agreement pages chosen by the WEBVIEW_TAG intent extra. loadContent sets a
 * default header, then loadByTag turns the title bar's right image into a customer-service button
 * and lets each tag case change the header, hide that button, or build a page address before
 * loading it. Two cases put the user's access token into the query, and one of them also adds the
 * ticketId extra and the current time.
 */
package com.sellabex.consumer.module.web;

import android.view.View;

import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.util.CustomerServiceHelper;
import com.sellabex.consumer.f.share.UserSession;

public class StaticWebActivity extends BaseWebActivity {
    @Override
    public void loadContent() {
        // Default header; most tags keep it and a few replace it below.
        allTitleName.setText("帮助");

        //判断是哪个web界面跳转过来的
        String webTag = getIntent().getStringExtra("WEBVIEW_TAG");
        loadByTag(webTag);
    }

    private void loadByTag(String webTag) {

        // Runs before the switch so individual cases can hide the button again; tags that don't
        // hide it keep it visible.
        initShareButton();

        // Unknown tags fall to default and load nothing, leaving the default header and the
        // customer-service button.
        switch (webTag) {
            case "注册协议":
                allTitleName.setText("用户注册服务协议");
                titleRightImg.setVisibility(View.INVISIBLE);
                webView.loadUrl("https://www.helpdesk-app.example/app/register/register_c.html ");
                break;
            case "帮助":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_c.html");
                break;
            case "关于我们":
                allTitleName.setText("关于我们");
                titleRightImg.setVisibility(View.INVISIBLE);
                webView.loadUrl("https://www.helpdesk-app.example/app/aboutus/index.html");
                break;
            // The tags from ORDER_ALL through ACCEPTANCE each load one fixed help page; SIGN and
            // IMPLEMENT load the same page.
            case "ORDER_ALL":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_14.html");
                break;
            case "ORDER_TENDERING":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_15.html");
                break;

            case "ORDER_DOING":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_16.html");
                break;

            case "ORDER_FINISH":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_21.html");
                break;

            case "REGISTRATION":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_17.html");
                break;
            case "ENROLLED":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_18.html");
                break;

            case "CON_ORDER_GENERATING":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_19.html");
                break;

            case "SIGN":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_20.html");
                break;

            case "IMPLEMENT":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_20.html");
                break;

            case "ACCEPTANCE":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_22.html");
                break;

            case "service_protocal":
                //工作说明书
                allTitleName.setText("工作说明书");
                // Example: ticket id 42 at time 1000 yields the query access_token, then
                // ticketid=42, from=CONSUMER and time=1000, in that order.
                String ticketId = getIntent().getStringExtra("ticketId");
                // Milliseconds since the epoch, sent as the time parameter and also logged.
                long time = System.currentTimeMillis();
                String token = UserSession.getInstance().getAccessToken(this);
                String URL = "https://www.helpdesk-app.example/app//agreement/jobdescription.html?access_token=" + token + "&ticketid=" + ticketId + "&from=CONSUMER&time=" + time;
                LogUtils.error("====毫秒数===" + time);
                webView.loadUrl(URL);
                break;

            case "JIFEN_INVITE_URL":
                //积分邀请
                titleRightImg.setVisibility(View.INVISIBLE);
                // The only case that hides the line under the title.
                lineView.setVisibility(View.GONE);
                allTitleName.setText("积分邀请");
                // Overwrites the inherited url field, replacing the intent value; the literal
                // always contains '?', so the indexOf in the log call below never returns -1.
                url = "https://www.helpdesk-app.example/app//rewardPoints/rewardPoints_c.html?token=" + UserSession.getInstance().getAccessToken(this);
                // the query carries the access token, so only the page address is logged
                LogUtils.error("==web========>" + url.substring(0, url.indexOf('?')));
                webView.loadUrl(url);
                break;

            // The remaining tags, through INVOICE_HELP, only load a fixed page and keep the
            // default header and button.
            case "INSTALLHELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_6.html");
                break;

            case "mainhelp":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_5.html");
                break;

            case "BREAKHELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_8.html");
                break;

            case "EQUIPMENTHELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_9.html");

                break;

            case "PLANHELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_11.html");
                break;

            case "REMOTEHELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_10.html");
                break;

            case "TRAININGHELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_12.html");
                break;

            case "OTHERHELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/help_13.html");
                break;

            case "INVOICE_HELP":
                webView.loadUrl("https://www.helpdesk-app.example/app/help/bill.html");
                break;
            default:
                break;
        }

    }

    private void initShareButton() {
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.erji);
        titleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到人工客服
                CustomerServiceHelper.startCustomerService(StaticWebActivity.this);
            }
        });
    }
}
