/*
 * Exercises the app's spare-part web pages and their JavaScript bridge under Robolectric: the two
 * request kinds, address and photo picking, order tracking, contacts and payment. A custom WebView
 * shadow records every URL the app loads, both pages and javascript: calls, so tests can check the
 * page URL first and then each callback the app sends back. Start's js: and title: steps play the
 * page's side. page builds a regular expression for the expected page URL, including the session's
 * access token. pickPhoto answers the system picker and waits for the upload's toast when a photo
 * was actually picked.
 */
package com.sellabex.consumer.module.order.spare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.sellabex.consumer.AppState;
import com.sellabex.consumer.R;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.home.demand.address.SelectAddressActivity;
import com.sellabex.consumer.module.order.pay.PayActivity;
import com.sellabex.consumer.view.dialog.OrderContactListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs F: spare-part web pages (request a machine or parts, track spare-part orders) and their bridge to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpareJobsTest.PageWebView.class)
public class SpareJobsTest {

    /** A web view that keeps every URL the app loads, pages and javascript: calls alike, in order. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Records the URL and then lets ShadowWebView handle it, so its own last-loaded URL
            // stays correct for Start's screen output.
            loaded.add(url);
            super.loadUrl(url);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppState.returningUser();
    }

    private void logIn() {
        assertEquals(MainActivity.class, AppState.logIn("13800000001", "test1234").getClass());
    }

    private WebView webView() {
        return (WebView) Start.current().findViewById(R.id.webView);
    }

    private List<String> loaded() {
        // The list belongs to the WebView of the current screen, so each newly opened spare-part
        // screen starts with an empty list.
        return ((PageWebView) Shadow.extract(webView())).loaded;
    }

    private String page(String path) {
        // This is a pattern, not a URL: the question marks are escaped, and the v= value matches
        // any run of digits.
        return "https://www.app-host.example/app/sparepart/index_c.html\\?v=\\d+#/" + path + "\\?token="
                + UserSession.getInstance().getAccessToken(context);
    }

    private String pageUrl() {
        return Start.current().getIntent().getStringExtra("url");
    }

    private void pickPhoto(int result) throws Exception {
        File file = new File(context.getCacheDir(), "part.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(Intent.ACTION_GET_CONTENT, Start.outside.getAction());
        // Clearing toasts first lets the loop below tell a new upload toast from an older one.
        ShadowToast.reset();
        shadowOf(Start.current()).receiveResult(Start.outside, result, new Intent().setData(Uri.fromFile(file)));
        Start.settle();
        // Only a picked photo triggers an upload, so only RESULT_OK waits up to 20 more settles
        // for a toast; a cancel needs a single settle.
        for (int i = 0; i < 20 && result == Activity.RESULT_OK && ShadowToast.getTextOfLatestToast() == null; i++) {
            Start.settle();
        }
    }

    @Test
    public void requestAMachineWithAddressAndPhoto() throws Exception {
        logIn();
        assertEquals(SparePartActivity.class, Start.act("click:@publish_machine_iv").getClass());
        assertTrue(pageUrl(), pageUrl().matches(page("create_requirement") + "&sparepartType=1"));
        // The page URL is loaded first and a refreshData call follows as the second entry.
        assertEquals(pageUrl(), loaded().get(0));
        assertEquals("javascript:refreshData()", loaded().get(1));
        assertEquals(SelectAddressActivity.class, Start.act("js:selectServiceLocation").getClass());
        Start.act("click:广东省广州市天河区体育西路3号");
        assertEquals(SparePartActivity.class, Start.act("click:确定").getClass());
        // After an address is picked, the app passes the region, the full address and a code to
        // the page in one call.
        assertTrue(loaded().contains("javascript:getRegionDetailAddrCityCode('广东省广州市天河区','广东省广州市天河区体育西路3号','440106')"));
        Start.act("js:selectServicePhoto=onPartPhoto");
        pickPhoto(Activity.RESULT_OK);
        assertEquals("上传图片成功！", ShadowToast.getTextOfLatestToast());
        String call = loaded().get(loaded().size() - 1);
        // The callback named in the bridge argument is called with a single non-empty quoted
        // string once the upload succeeds.
        assertTrue(call, call.matches("javascript:onPartPhoto\\('[^']+'\\)"));
        assertEquals(MainActivity.class, Start.act("js:onPublishSuccess").getClass());
    }

    @Test
    public void eachEntryAsksForItsKindOfRequest() {
        logIn();
        Start.act("click:@publish_parts_iv");
        assertTrue(pageUrl(), pageUrl().matches(page("create_requirement") + "&sparepartType=2"));
        Start.act("back");
        Start.act("click:发布");
        assertEquals(SparePartActivity.class, Start.act("click:@spare_tv").getClass());
        // The publish menu's spare entry passes sparepartType with an empty value, while the two
        // home entries pass 1 and 2.
        assertTrue(pageUrl(), pageUrl().matches(page("create_requirement") + "&sparepartType="));
        Start.act("back");
        assertEquals(MainActivity.class, Start.current().getClass());
        assertNull(Start.dialog());
    }

    @Test
    public void trackASparePartOrderContactAndPay() {
        logIn();
        Start.act("click:订单");
        Start.act("click:备件订单");
        assertTrue(loaded().get(0), loaded().get(0).matches(page("orderlist")));
        assertEquals(SparePartActivity.class, Start.act("js:toOrderDetail=SP1").getClass());
        // The detail opens as a new spare-part screen whose page is order_detail for the given
        // orderId.
        assertTrue(pageUrl(), pageUrl().matches(page("order_detail") + "&orderId=SP1"));
        Start.act("title:备件订单详情");
        // The title the page reports becomes the first visible text on the screen.
        assertEquals("备件订单详情", Start.texts(Start.current()).get(0));
        Start.act("back");
        // Coming back from the detail makes the list page refresh its data.
        assertEquals("javascript:refreshData()", loaded().get(loaded().size() - 1));
        Start.act("js:contact=[{\"shortName\":\"赵工\",\"phone\":\"13900000077\",\"userId\":\"e1001\",\"chatByPhone\":\"1\",\"chatOnline\":\"1\",\"type\":\"配送员\",\"isLeader\":\"0\"}]");
        assertTrue(Start.dialog() instanceof OrderContactListDialog);
        assertTrue(Start.texts(Start.dialog().getWindow().getDecorView()).contains("赵工"));
        Start.act("back");
        // The bridge arguments are split on "|" into four strings: the order id, the amount, and
        // two further values. The amount shows as ¥12.50 on the pay screen.
        assertEquals(PayActivity.class, Start.act("js:payOrder=SP1|12.50|P1|2").getClass());
        assertTrue(Start.texts(Start.current()).contains("¥12.50"));
        Start.act("click:内部结算");
        assertEquals(MainActivity.class, Start.act("click:确认支付").getClass());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The backend's payment record for this trade number is tagged as a spare-part payment.
        assertEquals("sparepart", backend.Server.record("payments", "outTradeNo", "SP1").get("type").getAsString());
    }

    @Test
    public void nothingPickedOrUploadFailedHandsThePageNothing() throws Exception {
        logIn();
        Start.act("click:@publish_parts_iv");
        Start.act("js:selectServiceLocation");
        Start.act("back");
        assertEquals(SparePartActivity.class, Start.current().getClass());
        Start.act("js:selectServicePhoto=onPartPhoto");
        pickPhoto(Activity.RESULT_CANCELED);
        Start.act("js:selectServicePhoto=onPartPhoto");
        // The server is stopped so that the upload fails. The finally block restarts it even if
        // pickPhoto throws, so later tests still have a backend.
        backend.Server.stop();
        try {
            pickPhoto(Activity.RESULT_OK);
        } finally {
            backend.Server.start();
        }
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // The cancelled address pick, the cancelled photo and the failed upload must none of them
        // reach the page.
        for (String call : loaded()) {
            assertFalse(call, call.startsWith("javascript:getRegionDetailAddrCityCode") || call.startsWith("javascript:onPartPhoto"));
        }
        assertEquals(SparePartActivity.class, Start.current().getClass());
    }
}
