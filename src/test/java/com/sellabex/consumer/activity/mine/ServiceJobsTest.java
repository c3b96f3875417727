/*
 * Drives the app through feedback, chat, customer service, phone, web page, web bridge and push
 * flows against the test backend. It asserts on the screen each Start step returns, on toasts,
 * dialog texts, the web view's last loaded URL and records kept by backend.Server. setUp restores
 * a returning, logged-out user against a freshly seeded backend, and most tests begin with logIn.
 * The helpers read the top dialog's texts and the web view's last URL, and pickPhoto answers an
 * open content-chooser request with a generated image.
 */
package com.sellabex.consumer.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.sellabex.consumer.AppState;
import com.sellabex.consumer.R;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.achuanxin.ChatActivity;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.login.LoginActivity;
import com.sellabex.consumer.module.login.RegisterActivity;
import com.sellabex.consumer.module.order.OrderDetailActivity;
import com.sellabex.consumer.module.order.pay.PayActivity;
import com.sellabex.consumer.module.order.spare.SparePartActivity;
import com.sellabex.consumer.module.web.H5WebActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.sellabex.consumer.view.dialog.CustomerServiceDialog;
import com.sellabex.consumer.view.dialog.OrderContactListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I (feedback), J (chat, customer service, phone), L (web pages) and N (non-UI entries). */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * Supplies the cache directory for the test image and the context for reading the session
     * token.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppState.returningUser();
    }

    private void logIn() {
        // Asserting the landing screen makes a failed login stop the test here rather than at a
        // later, less clear step.
        assertEquals(MainActivity.class, AppState.logIn("13800000001", "test1234").getClass());
    }

    private List<String> dialogTexts() {
        // A dialog must be showing first. Every text under the dialog window's decor view is
        // collected.
        Dialog dialog = Start.dialog();
        return Start.texts(dialog.getWindow().getDecorView());
    }

    private String loadedUrl() {
        // Reads the last URL passed to the current screen's webView, which also captures
        // javascript: calls made through loadUrl.
        return shadowOf((WebView) Start.current().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * Writes an 8 by 8 PNG to the cache directory and checks that the last outgoing intent was the
     * content chooser. It then answers the current activity's request with the file's URI and
     * settles at most 20 times until some toast appears.
     */
    private void pickPhoto() throws Exception {
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(Intent.ACTION_GET_CONTENT, Start.outside.getAction());
        shadowOf(Start.current()).receiveResult(Start.outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        System.gc(); // a collection while the upload token is requested loses no upload
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Start.settle();
        }
    }

    @Test
    public void sendAdviceThenSeeIt() {
        logIn();
        Start.act("click:我的");
        assertEquals(OpinionActivity.class, Start.act("click:意见反馈").getClass());
        Start.act("type:adviceTitleEdit=希望支持发票邮寄");
        Start.act("type:inputAdviceEdit=发票能否快递到公司");
        Start.act("type:adviceEmailEdit=me@example.com");
        Start.act("click:提交");
        assertEquals("您的建议已收到!感谢!我们会尽快答复您", ShadowToast.getTextOfLatestToast());
        // A successful submit moves the advice pager to page 1.
        assertEquals(1, ((ViewPager) Start.current().findViewById(R.id.adviceViewPager)).getCurrentItem());
        // The email entered in the form is stored under the record's contantMail field.
        assertEquals("me@example.com", backend.Server.record("advice", "adviceTitle", "希望支持发票邮寄").get("contantMail").getAsString());
        // The new entry is not listed until a pull refresh, which the next two steps perform.
        assertFalse(Start.texts(Start.current()).contains("希望支持发票邮寄"));
        Start.act("pull");
        assertTrue(Start.texts(Start.current()).contains("希望支持发票邮寄"));
    }

    @Test
    public void adviceNeedsTitleThenContent() {
        logIn();
        Start.act("click:我的");
        Start.act("click:意见反馈");
        // A title made only of spaces counts as missing, so the title check fires before the
        // content check.
        Start.act("type:adviceTitleEdit=  ");
        Start.act("click:提交");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        Start.act("type:adviceTitleEdit=只有标题");
        Start.act("click:提交");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server.
        assertNull(backend.Server.record("advice", "adviceTitle", "只有标题"));
        // The typed title stays in its field, which is the fourth text on the screen.
        assertEquals("只有标题", Start.texts(Start.current()).get(3));
    }

    @Test
    public void adviceWithAPhotoAndItsThread() throws Exception {
        logIn();
        Start.act("click:我的");
        Start.act("click:意见反馈");
        Start.act("click:@selectImageCamera");
        pickPhoto();
        assertEquals("上传图片成功！", ShadowToast.getTextOfLatestToast());
        Start.act("type:adviceTitleEdit=机房照片");
        Start.act("type:inputAdviceEdit=请看照片");
        // Turning on switch2 makes the record's canContant field "1".
        Start.act("click:@switch2");
        Start.act("click:提交");
        assertEquals("1", backend.Server.record("advice", "adviceTitle", "机房照片").get("canContant").getAsString());
        assertFalse(backend.Server.record("advice", "adviceTitle", "机房照片").get("describePhoto").getAsString().isEmpty());
        // A second advice from the same screen sends describePhoto as an empty string, so the
        // earlier photo is not carried over.
        Start.act("click:我要建议");
        Start.act("type:adviceTitleEdit=没有照片");
        Start.act("type:inputAdviceEdit=这条不带照片");
        Start.act("click:提交");
        assertEquals("", backend.Server.record("advice", "adviceTitle", "没有照片").get("describePhoto").getAsString());
    }

    @Test
    public void readAThreadAndFollowItUp() {
        logIn();
        Start.act("click:我的");
        Start.act("click:意见反馈");
        // The thread opened here comes from the seeded backend data.
        assertEquals(YourAdvicingActivity.class, Start.act("click:希望增加夜间服务").getClass());
        assertTrue(Start.texts(Start.current()).contains("感谢建议，我们会评估夜间服务。"));
        assertEquals(GoonAdviceActivity.class, Start.act("click:继续提意见").getClass());
        // An empty follow-up is refused with a toast.
        Start.act("click:提交");
        assertEquals("请填写意见建议", ShadowToast.getTextOfLatestToast());
        Start.act("type:activity_goonadvice_contentEd=什么时候上线");
        assertEquals(YourAdvicingActivity.class, Start.act("click:提交").getClass());
        List<String> texts = Start.texts(Start.current());
        // The follow-up appears directly after the label marking the user's own message.
        assertEquals("什么时候上线", texts.get(texts.indexOf("我") + 1));
    }

    @Test
    public void conversationsListShowsWhoWroteAndOpensTheChat() {
        logIn();
        // A message that arrives before the messages tab is opened already lists its sender there.
        // A later message from the same sender then shows as the preview text.
        Start.act("message:e1002=明天上午到现场");
        Start.act("click:消息");
        assertTrue(Start.texts(Start.current()).contains("王工"));
        Start.act("message:e1002=请准备机房门禁");
        assertTrue(Start.texts(Start.current()).contains("请准备机房门禁"));
        assertEquals(ChatActivity.class, Start.act("click:王工").getClass());
        // Chat lines are prefixed with the sender's name and a full-width colon.
        assertTrue(Start.texts(Start.current()).contains("王工：请准备机房门禁"));
    }

    @Test
    public void chatWithTheOrdersEngineer() {
        logIn();
        // A push that carries only a ticketId opens that order's detail screen.
        assertEquals(OrderDetailActivity.class, Start.act("push:{\"ticketId\":\"T103\"}").getClass());
        Start.act("click:@contact_ll");
        assertTrue(Start.dialog() instanceof OrderContactListDialog);
        assertEquals(ChatActivity.class, Start.act("click:@contact_chat_iv").getClass());
        // The first text on the chat screen is the engineer's name taken from the order's contact.
        assertEquals("李工", Start.texts(Start.current()).get(0));
        Start.act("type:chat_et=硬盘已到货");
        Start.act("click:发送");
        Start.act("message:e1001=好的，下午更换");
        List<String> texts = Start.texts(Start.current());
        // The engineer's reply is listed below the message sent before it.
        assertTrue(texts.indexOf("李工：好的，下午更换") > texts.indexOf("我：硬盘已到货"));
    }

    @Test
    public void customerServiceAssignsAnAgent() {
        logIn();
        Start.act("click:我的");
        assertEquals(ChatActivity.class, Start.act("click:客服中心").getClass());
        // Opening customer service shows the assigned agent's greeting at once.
        assertTrue(Start.texts(Start.current()).contains("示例客服：您好，示例客服为您服务"));
        Start.act("type:chat_et=怎么开发票");
        Start.act("click:发送");
        Start.act("back");
        Start.act("click:消息");
        // The conversation is listed under the last text sent, and reopening it from the messages
        // tab shows the same greeting.
        assertEquals(ChatActivity.class, Start.act("click:怎么开发票").getClass());
        assertTrue(Start.texts(Start.current()).contains("示例客服：您好，示例客服为您服务"));
    }

    @Test
    public void customerServiceUnreachableOpensNoChat() {
        logIn();
        Start.act("click:我的");
        backend.Server.stop();
        try {
            // With the backend down, tapping customer service leaves MainActivity on top.
            assertEquals(MainActivity.class, Start.act("click:客服中心").getClass());
        } finally {
            // Restarting in finally leaves the backend running for later tests even when the
            // assertion fails.
            backend.Server.start();
        }
    }

    @Test
    public void phoneAContactOfTheOrder() {
        logIn();
        Start.act("push:{\"ticketId\":\"T103\"}");
        Start.act("click:@contact_ll");
        // Each contact line shows the phone number, two spaces and the contact's role.
        assertTrue(dialogTexts().contains("13900000011  领队"));
        Start.act("click:@contact_phone_iv");
        // The phone icon sends a dial intent with a tel: URI, so the number is offered and not
        // called directly.
        assertEquals(Intent.ACTION_DIAL, Start.outside.getAction());
        assertEquals("tel:13900000011", Start.outside.getDataString());
    }

    @Test
    public void helpPageAndItsHeadset() {
        logIn();
        Start.act("click:我的");
        assertEquals(StaticWebActivity.class, Start.act("click:常见问题").getClass());
        assertEquals("https://www.helpdesk-app.example/app/help/help_c.html", loadedUrl());
        // The right icon in the help page's title bar opens a chat.
        assertEquals(ChatActivity.class, Start.act("click:@title_right_img").getClass());
        Start.act("back");
        Start.act("back");
        Start.act("click:订单");
        Start.act("click:帮助");
        // The help entry on the orders tab loads a different help page from the one under the mine
        // tab.
        assertEquals("https://www.helpdesk-app.example/app/help/help_14.html", loadedUrl());
    }

    @Test
    public void registrationAgreement() {
        // Runs without logging in, starting from the launch screen.
        Start.launch();
        assertEquals(RegisterActivity.class, Start.act("click:注册").getClass());
        Start.act("click:@tips_tv");
        assertEquals("用户注册服务协议", Start.texts(Start.current()).get(0));
        // trim allows whitespace around the loaded URL.
        assertEquals("https://www.helpdesk-app.example/app/register/register_c.html", loadedUrl().trim());
    }

    @Test
    public void aboutUs() {
        logIn();
        Start.act("click:我的");
        Start.act("click:关于我们");
        assertEquals("关于我们", Start.texts(Start.current()).get(0));
        assertEquals("https://www.helpdesk-app.example/app/aboutus/index.html", loadedUrl());
    }

    @Test
    public void workStatementOfAnOrder() {
        logIn();
        Start.act("push:{\"ticketId\":\"T103\"}");
        assertEquals(StaticWebActivity.class, Start.act("click:查看协议").getClass());
        assertEquals("工作说明书", Start.texts(Start.current()).get(0));
        // Only a prefix is compared because the URL ends in a time value that changes on each run.
        // The token, ticket id and CONSUMER source are checked in that order.
        assertTrue(loadedUrl().startsWith("https://www.helpdesk-app.example/app//agreement/jobdescription.html?access_token="
                + UserSession.getInstance().getAccessToken(context) + "&ticketid=T103&from=CONSUMER&time="));
    }

    @Test
    public void linkedPageTakesItsTitleFromThePage() {
        logIn();
        // Tapping a listed item on the main screen opens its link in the H5 page.
        assertEquals(H5WebActivity.class, Start.act("click:北京 服务器故障处理 800元").getClass());
        assertEquals("https://www.helpdesk-app.example/app/help/help_14.html", loadedUrl());
        // A title reported by the page replaces the screen title.
        Start.act("title:故障处理指南");
        assertEquals("故障处理指南", Start.texts(Start.current()).get(0));
        // The page's backToUserCenter bridge call returns to MainActivity.
        assertEquals(MainActivity.class, Start.act("js:backToUserCenter").getClass());
    }

    @Test
    public void pushOpensOrderLinkOrMain() {
        logIn();
        // Push payloads are JSON. ticketId opens the order, and linkUrl opens a web page, or, for
        // the app's own scheme, the order named in the query.
        assertEquals(OrderDetailActivity.class, Start.act("push:{\"ticketId\":\"T102\"}").getClass());
        assertEquals(H5WebActivity.class, Start.act("push:{\"linkUrl\":\"https://www.helpdesk-app.example/app/help/help_15.html\"}").getClass());
        assertEquals("https://www.helpdesk-app.example/app/help/help_15.html", loadedUrl());
        assertEquals(OrderDetailActivity.class, Start.act("push:{\"linkUrl\":\"szbb://orderDetail?ticketId=T103\"}").getClass());
        assertTrue(Start.texts(Start.current()).contains("编号：SN20250603103"));
        // A payload that is not JSON falls back to MainActivity.
        assertEquals(MainActivity.class, Start.act("push:not json").getClass());
        // Launching the app again while logged in lands on MainActivity.
        assertEquals(MainActivity.class, Start.launchApp().getClass());
    }

    @Test
    public void webBridgeHandsTheUserAndTimeToThePageAndSharesIt() {
        logIn();
        Start.act("click:我的");
        Start.act("click:常见问题");
        Start.act("js:getUserInfo");
        // getUserInfo is answered by calling sendUserInfo with the token, the user id and CONSUMER
        // as quoted arguments.
        assertEquals("javascript:sendUserInfo('" + UserSession.getInstance().getAccessToken(context) + "','u1','CONSUMER')", loadedUrl());
        Start.act("js:selectServiceTime");
        Start.act("click:确定");
        // The chosen time comes back as year-month-day hours:minutes, with the seconds fixed at
        // 00.
        assertTrue(loadedUrl().matches("javascript:getSelectServiceTime\\('\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00'\\)"));
        // h5Share takes the link, title and content separated by |. After sharing, the help page
        // is still on top.
        Start.act("js:h5Share=https://www.consumer-app.example/app/share?id=1|标题|内容");
        Start.act("click:微信好友");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(StaticWebActivity.class, Start.current().getClass());
    }

    @Test
    public void webBridgeContactsOrderAndPayment() {
        logIn();
        Start.act("click:我的");
        Start.act("click:常见问题");
        Start.act("js:contact=");
        // An empty contact value gives a toast instead of a dialog.
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        Start.act("js:contact=[{\"shortName\":\"张工\",\"phone\":\"13900000099\",\"userId\":\"e1001\",\"chatByPhone\":\"1\",\"chatOnline\":\"1\",\"type\":\"实施工程师\",\"isLeader\":\"0\"}]");
        // A JSON contact list opens a dialog that shows each contact's short name.
        assertTrue(dialogTexts().contains("张工"));
        Start.act("back");
        // toOrderDetail with a spare-part id opens the spare-part screen.
        assertEquals(SparePartActivity.class, Start.act("js:toOrderDetail=SP1").getClass());
        Start.act("back");
        // payOrder takes four fields separated by | and opens the payment screen.
        assertEquals(PayActivity.class, Start.act("js:payOrder=P100|0.01|SP1|SPARE").getClass());
        Start.act("back");
        // A 401 error reported by the page sends the user back to login.
        assertEquals(LoginActivity.class, Start.act("js:onApiError=401").getClass());
    }

    @Test
    public void chatIntentOpensTheMessagesTab() {
        logIn();
        // Starting MainActivity with openChat set to true selects the messages tab. The check is
        // that the home tab's search text is absent.
        Start.current().startActivity(new Intent(context, MainActivity.class).putExtra("openChat", true));
        assertEquals(MainActivity.class, Start.settle().getClass());
        assertTrue(Start.texts(Start.current()).contains("消息"));
        assertFalse(Start.texts(Start.current()).contains("搜索需求"));
    }

    @Test
    public void shakeOffersServiceOrComplaintWhenLoggedIn() {
        Start.launch();
        Start.act("shake");
        // Shaking on the login screen opens no dialog.
        assertNull(Start.dialog());
        Start.act("type:phone_ed=13800000001");
        Start.act("type:pwd_ed=test1234");
        Start.act("click:登录");
        Start.act("shake");
        // After login, shaking opens the customer service dialog. The back step does not dismiss
        // it, as the next assertion checks.
        assertTrue(Start.dialog() instanceof CustomerServiceDialog);
        Start.act("back");
        assertTrue(Start.dialog().isShowing());
        // The complaint option opens the feedback screen, and shaking there still offers the chat.
        assertEquals(OpinionActivity.class, Start.act("click:投诉建议").getClass());
        Start.act("shake");
        assertEquals(ChatActivity.class, Start.act("click:联系客服").getClass());
    }
}
