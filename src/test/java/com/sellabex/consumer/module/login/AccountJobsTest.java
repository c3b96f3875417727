/*
 * Robolectric tests drive the app's account screens through Start commands and check the class of
 * the object each command returns, along with toasts, dialogs and backend.Server records. setUp
 * resets to a returning user, so each test either launches to the login screen or logs in through
 * AppState. Some tests change shared state (the server's running flag, the installed versionName,
 * the first_enter preferences) and restore it or depend on its order.
 */
package com.sellabex.consumer.module.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.sellabex.consumer.AppState;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.activity.GuideActivity;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.sellabex.consumer.util.AppResCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A: start, login, register, password reset, WeChat sign-in, update prompt, push registration. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Robolectric's application context, used for preferences, the package manager and session
     * checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so a plain Start.launch() without logging in ends on
        // LoginActivity, as the first test asserts.
        AppState.returningUser();
    }

    @Test
    public void launchCachesResourcesAndRoutesBySession() {
        // The launch also stores the backend's resource timestamp, which AppResCache reads back.
        assertEquals(LoginActivity.class, Start.launch().getClass());
        assertEquals("20250601000000", new AppResCache(context).getTimestamp());
        AppState.logIn("13800000001", "test1234");
        assertEquals(MainActivity.class, Start.launch().getClass());
        // The first back leaves main. The second returns null, so no screen remains to go back to.
        Start.act("back");
        assertNull(Start.act("back"));
    }

    @Test
    public void failedResourceCheckStillMovesOn() {
        // Clearing first_enter makes the launch treat this as a first run, so launchApp ends on
        // GuideActivity.
        context.getSharedPreferences("first_enter", Context.MODE_PRIVATE).edit().clear().commit();
        // The server is stopped so the resource check fails. The finally block restarts it even if
        // the assertion throws, so later tests still have a backend.
        backend.Server.stop();
        try {
            assertEquals(GuideActivity.class, Start.launchApp().getClass());
        } finally {
            backend.Server.start();
        }
        // The failed check leaves the cached timestamp empty and does not block the launch.
        assertEquals("", new AppResCache(context).getTimestamp());
    }

    @Test
    public void passwordLoginOpensMainWithItsFourTabs() {
        AppState.logIn("13800000001", "test1234");
        assertEquals(MainActivity.class, Start.current().getClass());
        // Every tab click must keep MainActivity current. The home tab comes last, so the search
        // hint checked next belongs to that tab.
        for (String tab : new String[]{"订单", "消息", "我的", "首页"}) {
            assertEquals(MainActivity.class, Start.act("click:" + tab).getClass());
        }
        assertTrue(Start.texts(Start.current()).contains("搜索需求"));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersAnswer() {
        Start.launch();
        Start.act("click:登录");
        // Empty fields are reported in order: the phone first, then the password.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Start.act("type:phone_ed=13800000001");
        Start.act("click:登录");
        assertEquals("密码不能为空哦", ShadowToast.getTextOfLatestToast());
        Start.act("type:pwd_ed=wrong-password");
        // With both fields filled, the server's rejection keeps LoginActivity current and its
        // message is shown as a toast.
        assertEquals(LoginActivity.class, Start.act("click:登录").getClass());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLogin() {
        Start.launch();
        Start.act("click:验证码登录");
        Start.act("type:phone_ed=13800000001");
        Start.act("click:获取验证码");
        // The code: command is given the same phone the code was requested for.
        Start.act("code:ver_code_ed=13800000001");
        assertEquals(MainActivity.class, Start.act("click:登录").getClass());
    }

    @Test
    public void registerReadsTheAgreementAndOpensMain() {
        Start.launch();
        Start.act("click:注册");
        // An @ prefix addresses a view by id instead of by visible text. The tips view opens the
        // agreement page, and back returns to registration.
        assertEquals(StaticWebActivity.class, Start.act("click:@tips_tv").getClass());
        assertEquals(RegisterActivity.class, Start.act("back").getClass());
        Start.act("type:phone_ed=13800000099");
        Start.act("click:获取验证码");
        Start.act("code:ver_code_ed=13800000099");
        Start.act("type:pwd_ed=12345");
        Start.act("click:@register_tv");
        // A five-character password fails the six-character minimum before anything is sent.
        assertEquals("密码至少为6位", ShadowToast.getTextOfLatestToast());
        Start.act("type:pwd_ed=newpass99");
        assertEquals(MainActivity.class, Start.act("click:@register_tv").getClass());
        assertTrue(UserSession.getInstance().isLoggedIn(context));
    }

    @Test
    public void registeringATakenPhoneShowsTheServersAnswerAndCloses() {
        Start.launch();
        Start.act("click:注册");
        Start.act("type:phone_ed=13800000001");
        Start.act("click:获取验证码");
        // For an already registered phone, the server's answer appears in a dialog rather than a
        // toast. Confirming it leaves registration for login.
        Dialog dialog = Start.dialog();
        assertTrue(Start.texts(dialog.getWindow().getDecorView()).toString().contains("该手机号已注册"));
        assertEquals(LoginActivity.class, Start.act("click:确定").getClass());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        Start.launch();
        Start.act("click:忘记密码");
        Start.act("type:phone_ed=13800000001");
        Start.act("click:获取验证码");
        Start.act("code:ver_code_ed=13800000001");
        Start.act("type:new_pwd_ed=changed99");
        assertEquals(LoginActivity.class, Start.act("click:提交").getClass());
        Start.act("type:phone_ed=13800000001");
        Start.act("type:pwd_ed=changed99");
        assertEquals(MainActivity.class, Start.act("click:登录").getClass());
    }

    @Test
    public void weChatSignInLinksAPhoneOnceThenLogsStraightIn() {
        Start.launch();
        // The first WeChat sign-in opens WXLoginActivity to link a phone. After logout, the same
        // click goes straight to main.
        assertEquals(WXLoginActivity.class, Start.act("click:微信登录").getClass());
        Start.act("type:phone_ed=13800000001");
        Start.act("click:获取验证码");
        Start.act("code:ver_code_ed=13800000001");
        assertEquals(MainActivity.class, Start.act("click:登录").getClass());
        UserSession.getInstance().logout(Start.current());
        Start.launch();
        assertEquals(MainActivity.class, Start.act("click:微信登录").getClass());
    }

    @Test
    public void updatePromptForcedOrOptional() throws Exception {
        // Setting versionName to 0.0.1 produces the forced prompt, which back leaves showing. With
        // 0.5 later, the optional prompt closes on cancel.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.0.1";
        AppState.logIn("13800000001", "test1234");
        Dialog forced = Start.dialog();
        assertTrue(forced.isShowing());
        Start.act("back");
        assertTrue(forced.isShowing());
        Start.act("click:立即更新");
        // Start.outside holds the intent sent to another app; here it is a VIEW of the install
        // page.
        assertEquals(Intent.ACTION_VIEW, Start.outside.getAction());
        assertTrue(Start.outside.getDataString().startsWith("https://www.vendor.example/app/install.html"));

        // The forced dialog is dismissed by hand and the session ended, so a fresh login runs the
        // version check again with the new versionName.
        forced.dismiss();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.5";
        UserSession.getInstance().logout(Start.current());
        AppState.logIn("13800000001", "test1234");
        Dialog optional = Start.dialog();
        assertTrue(optional.isShowing());
        optional.cancel();
        assertFalse(optional.isShowing());
    }

    @Test
    public void mainRegistersForPushAndSendsTheToken() {
        AppState.logIn("13800000001", "test1234");
        // Opening main registers for push and sends the token, which the server keeps in the
        // user's _deviceToken field.
        assertEquals("xg-standin-token", backend.Server.record("users", "phonenumber", "13800000001").get("_deviceToken").getAsString());
    }

    @Test
    public void anUnauthorizedAnswerLogsOut() throws Exception {
        AppState.logIn("13800000001", "test1234");
        // After backend.Server.reset(), the mine tab's click ends on LoginActivity with the
        // session cleared.
        backend.Server.reset();
        assertEquals(LoginActivity.class, Start.act("click:我的").getClass());
        assertFalse(UserSession.getInstance().isLoggedIn(context));
    }
}
