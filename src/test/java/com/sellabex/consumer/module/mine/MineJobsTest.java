/*
 * Robolectric tests cover provider previews, favourites and the mine tab's profile, account,
 * wallet and sharing screens. Helpers bundle the repeated steps: logIn opens the mine tab, texts
 * and dialogTexts gather visible strings, user fetches a backend record, photo writes an image,
 * and answer replies to intents sent to other apps. Some tests edit a server record before logging
 * in, so the app sees the changed data.
 */
package com.sellabex.consumer.module.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sellabex.consumer.AppState;
import com.sellabex.consumer.R;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.activity.mine.ChangePhoneActivity;
import com.sellabex.consumer.activity.mine.IdentityApproveActivity;
import com.sellabex.consumer.activity.mine.IdentityCommitActivity;
import com.sellabex.consumer.activity.mine.InputIdentityActivity;
import com.sellabex.consumer.activity.mine.LookWeChatActivity;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.login.LoginActivity;
import com.sellabex.consumer.module.mine.wallet.MyWalletActivity;
import com.sellabex.consumer.module.order.preview.EngineerOrCompanyEvActivity;
import com.sellabex.consumer.module.order.preview.company.CompanyPreviewActivity;
import com.sellabex.consumer.module.order.preview.engineer.CerInfoActivity;
import com.sellabex.consumer.module.order.preview.engineer.EngineerPreviewActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.sellabex.consumer.view.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G and H: provider previews and favourites; the mine tab, profile, account settings, wallet and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Application context, used here for the cache directory and session checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test starts as a returning user with no session.
        AppState.returningUser();
    }

    /**
     * Asserts the login reached main, then switches to the mine tab, so each test using it starts
     * there.
     */
    private void logIn(String phone, String password) {
        assertEquals(MainActivity.class, AppState.logIn(phone, password).getClass());
        Start.act("click:我的");
    }

    /**
     * The texts of the current activity's views. Tests check membership only, not order.
     */
    private List<String> texts() {
        return Start.texts(Start.current());
    }

    /**
     * Reads the texts from the dialog Start.dialog() returns, through its window's decor view.
     */
    private List<String> dialogTexts() {
        return Start.texts(Start.dialog().getWindow().getDecorView());
    }

    /**
     * Looks up the backend users record by phonenumber. Tests read it to check saved changes and
     * edit it to seed data.
     */
    private JsonObject user(String phone) {
        return backend.Server.record("users", "phonenumber", phone);
    }

    /** Answers the intent that the screen started for another app, as that app would, and waits out the upload's loading dialog. */
    private void answer(Intent result) {
        // Delivers the result to the current activity as the reply to Start.outside, with
        // RESULT_OK.
        shadowOf(Start.current()).receiveResult(Start.outside, Activity.RESULT_OK, result);
        Start.settle();
        // Settles up to 20 more rounds while a LoadingDialog is still on top, so the upload can
        // finish. After 20 rounds it returns anyway, and the test's next assertion shows what
        // happened.
        for (int i = 0; i < 20 && Start.dialog() instanceof LoadingDialog; i++) {
            Start.settle();
        }
    }

    private Uri photo() throws Exception {
        // Writes a 40×40 PNG into the cache directory and returns its file Uri, giving picker
        // replies a real image.
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void favouriteEngineerShowsProfileSkillsCertificatesAndReviews() {
        logIn("13800000001", "test1234");
        // The collection entry opens the engineer favourites list.
        assertEquals(CollectEngineerActivity.class, Start.act("click:@collection_tv").getClass());
        assertTrue(texts().contains("李工"));
        assertEquals(EngineerPreviewActivity.class, Start.act("click:个人").getClass());
        // The preview opens on the positive-review filter. Switching to the middle filter hides
        // the positive review.
        assertTrue(texts().containsAll(Arrays.asList("李工", "20001", "服务器与存储维护八年经验", "好评率98%", "好评（12）", "响应快，问题解决")));
        Start.act("click:中评（1）");
        assertFalse(texts().contains("响应快，问题解决"));
        Start.act("click:@skill_ab_rb");
        assertTrue(texts().contains("更换配件、RAID 恢复"));
        Start.act("click:更换配件、RAID 恢复");
        // Clicking a skill opens a description dialog. It is dismissed so later clicks reach the
        // activity.
        assertTrue(dialogTexts().contains("技能说明"));
        Start.dialog().dismiss();
        Start.act("click:@auth_rb");
        assertEquals(CerInfoActivity.class, Start.act("click:网络工程师认证").getClass());
        Start.act("back");
        Start.act("click:@base_info_rb");
        // View-more opens the full reviews. The negative filter with count 0 hides the review.
        assertEquals(EngineerOrCompanyEvActivity.class, Start.act("click:查看更多").getClass());
        assertTrue(texts().contains("响应快，问题解决"));
        Start.act("click:差评（0）");
        assertFalse(texts().contains("响应快，问题解决"));
    }

    @Test
    public void favouriteCompanyShowsItsProfileAndCertificates() {
        // Adds d2001 to the user's favourites before login so a company entry appears in the list.
        user("13800000001").getAsJsonArray("_favourites").add("d2001");
        logIn("13800000001", "test1234");
        Start.act("click:@collection_tv");
        assertEquals(CompanyPreviewActivity.class, Start.act("click:公司").getClass());
        assertTrue(texts().containsAll(Arrays.asList("示例科技", "全称：深圳示例科技有限公司", "公司介绍", "企业 IT 运维服务", "好评率96%")));
        Start.act("click:@skill_ab_rb");
        assertTrue(texts().contains("存储>SAN 存储"));
        Start.act("click:@auth_rb");
        assertTrue(texts().containsAll(Arrays.asList("营业执照", "存储工程师认证", "3个")));
    }

    @Test
    public void starAddsAndRemovesAFavourite() {
        logIn("13800000001", "test1234");
        Start.act("click:@collection_tv");
        Start.act("click:个人");
        // e1001 starts as a favourite, so the star first removes it (array size 0) and then adds
        // it back as element 0.
        Start.act("click:@collect_rb");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user("13800000001").getAsJsonArray("_favourites").size());
        Start.act("click:@collect_rb");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("e1001", user("13800000001").getAsJsonArray("_favourites").get(0).getAsString());
        assertEquals(CollectEngineerActivity.class, Start.act("back").getClass());
    }

    @Test
    public void mineShowsTheProfileWhatIsMissingAndTheVerificationState() {
        logIn("13800000001", "test1234");
        assertTrue(texts().containsAll(Arrays.asList("测试用户", "张三", "13800000001", "ID：10001")));
        assertEquals(UserInfoActivity.class, Start.act("click:@user_info_tv").getClass());
        assertTrue(texts().containsAll(Arrays.asList("测试用户", "张三", "13800000001", "未填写", "未绑定")));
        // For a verified user, the name row only shows a toast saying the identity is verified,
        // and stays on UserInfoActivity.
        assertEquals(UserInfoActivity.class, Start.act("click:@user_name_ll").getClass());
        assertEquals("您的身份已通过验证", ShadowToast.getTextOfLatestToast());

        UserSession.getInstance().logout(Start.current());
        // The second seeded user has no nickname or verification, so the mine tab shows the
        // completion prompt, which leads to the profile.
        logIn("13800000002", "test5678");
        assertTrue(texts().contains("请完善昵称和实名认证信息"));
        assertEquals(UserInfoActivity.class, Start.act("click:请完善昵称和实名认证信息").getClass());
    }

    @Test
    public void changeAvatarAndNickname() throws Exception {
        logIn("13800000001", "test1234");
        Start.act("click:@user_info_tv");
        assertEquals(UpdateNickAndHeadActivity.class, Start.act("click:@user_head_ll").getClass());
        // Saving an empty nickname with no new avatar is refused.
        Start.act("type:nick_name_tv=");
        Start.act("click:保存");
        assertEquals("请输入昵称或更改头像", ShadowToast.getTextOfLatestToast());
        Start.act("click:@headImageRL");
        // Picking an avatar sends ACTION_GET_CONTENT. Answering with the photo triggers a crop
        // intent, and answering that with a "data" bitmap extra uploads it.
        assertEquals(Intent.ACTION_GET_CONTENT, Start.outside.getAction());
        answer(new Intent().setData(photo()));
        assertEquals("com.android.camera.action.CROP", Start.outside.getAction());
        answer(new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        assertEquals("上传图片成功！", ShadowToast.getTextOfLatestToast());
        Start.act("type:nick_name_tv=小张");
        assertEquals(UserInfoActivity.class, Start.act("click:保存").getClass());
        assertTrue(texts().contains("小张"));
        // Only the change matters here: headPortrait must no longer equal its seed value.
        assertNotEquals("seed-avatar-1", user("13800000001").get("headPortrait").getAsString());
    }

    @Test
    public void verifyIdentityWithAnIdPhoto() throws Exception {
        logIn("13800000002", "test5678");
        Start.act("click:@user_info_tv");
        assertEquals(IdentityApproveActivity.class, Start.act("click:@user_id_auth_ll").getClass());
        assertEquals(InputIdentityActivity.class, Start.act("click:@activity_identity_push").getClass());
        // A name alone, with no ID number, is rejected as incomplete.
        Start.act("type:editName=Li");
        Start.act("click:@nextStep");
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        Start.act("type:editName=李四");
        ((EditText) Start.current().findViewById(R.id.pleaseInputIdentifyCardNum)).getText().append("110101199001011234");
        assertTrue(Start.current().findViewById(R.id.nextStep).isEnabled());
        assertEquals(IdentityCommitActivity.class, Start.act("click:@nextStep").getClass());
        Start.act("click:@activity_identitycommit_btn");
        // Committing without a photo is refused.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Start.act("click:@activity_identity_idPhoto");
        assertEquals(Intent.ACTION_GET_CONTENT, Start.outside.getAction());
        answer(new Intent().setData(photo()));
        assertEquals(UserInfoActivity.class, Start.act("click:@activity_identitycommit_btn").getClass());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject u = user("13800000002");
        // The submission stores isRealname as "2", plus the full name and ID number, in the server
        // record.
        assertEquals("2", u.get("isRealname").getAsString());
        assertEquals("李四", u.get("fullName").getAsString());
        assertEquals("110101199001011234", u.get("_idNumber").getAsString());
        Start.act("click:@user_id_auth_ll");
        // After the submission, the row shows a toast saying the identity is under review and
        // stays on the profile.
        assertEquals("您的身份正在审核中", ShadowToast.getTextOfLatestToast());
        assertEquals(UserInfoActivity.class, Start.current().getClass());
    }

    @Test
    public void changePhoneThenLogInWithTheNewOne() {
        logIn("13800000001", "test1234");
        Start.act("click:@user_info_tv");
        assertEquals(ChangePhoneActivity.class, Start.act("click:@user_phone_ll").getClass());
        Start.act("type:activity_changephoneNum=13800000077");
        Start.act("click:@ver_code_btn");
        Start.act("code:activtiy_changePhonecode=13800000077");
        // Completing the change ends the session and opens login. The new phone then works with
        // the old password.
        assertEquals(LoginActivity.class, Start.act("click:完成").getClass());
        assertEquals("修改手机号码成功, 请重新登录!", ShadowToast.getTextOfLatestToast());
        Start.act("type:phone_ed=13800000077");
        Start.act("type:pwd_ed=test1234");
        assertEquals(MainActivity.class, Start.act("click:登录").getClass());
    }

    @Test
    public void changePhoneChecksTheNumberAndTheCode() {
        logIn("13800000001", "test1234");
        Start.act("click:@user_info_tv");
        Start.act("click:@user_phone_ll");
        // Checks run in order: a seven-digit number fails the format check, then a missing code,
        // then a wrong one.
        Start.act("type:activity_changephoneNum=1380000");
        Start.act("click:完成");
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        Start.act("type:activity_changephoneNum=13800000077");
        Start.act("click:完成");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Start.act("type:activtiy_changePhonecode=000000");
        assertEquals(ChangePhoneActivity.class, Start.act("click:完成").getClass());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the stored phone unchanged.
        assertEquals("13800000001", user("13800000001").get("phonenumber").getAsString());
    }

    @Test
    public void bindEmail() {
        logIn("13800000001", "test1234");
        Start.act("click:@user_info_tv");
        assertEquals(BindEmailActivity.class, Start.act("click:@user_mail_ll").getClass());
        // An address without @ fails the format check before any code is asked for.
        Start.act("type:email_ed=zhang");
        Start.act("click:提交");
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        Start.act("type:email_ed=zhang@example.com");
        Start.act("click:获取验证码");
        Start.act("click:提交");
        assertEquals("请填写邮箱验证码", ShadowToast.getTextOfLatestToast());
        Start.act("type:ver_code_ed=000000");
        // A wrong code keeps BindEmailActivity open. The code: command with the email supplies the
        // right one.
        assertEquals(BindEmailActivity.class, Start.act("click:提交").getClass());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Start.act("code:ver_code_ed=zhang@example.com");
        assertEquals(UserInfoActivity.class, Start.act("click:提交").getClass());
        assertEquals("绑定邮箱成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts().contains("zhang@example.com"));
    }

    @Test
    public void bindWeChatOnceOnly() {
        logIn("13800000001", "test1234");
        Start.act("click:@user_info_tv");
        assertEquals(LookWeChatActivity.class, Start.act("click:@user_wx_ll").getClass());
        // Binding returns to the profile. The WeChat row then shows the option to change the
        // binding.
        assertEquals(UserInfoActivity.class, Start.act("click:@change_we_chat_tv").getClass());
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts().contains("已绑定"));
        Start.act("click:@user_wx_ll");
        assertTrue(texts().contains("更换绑定微信"));

        UserSession.getInstance().logout(Start.current());
        logIn("13800000002", "test5678");
        Start.act("click:@user_info_tv");
        Start.act("click:@user_wx_ll");
        // The second user's attempt hits an already-bound WeChat, so it stays on
        // LookWeChatActivity and unionId remains empty.
        assertEquals(LookWeChatActivity.class, Start.act("click:@change_we_chat_tv").getClass());
        assertEquals("该微信号已经绑定过账号", ShadowToast.getTextOfLatestToast());
        assertEquals("", user("13800000002").get("unionId").getAsString());
    }

    @Test
    public void changePasswordWithAnSmsCode() {
        logIn("13800000001", "test1234");
        assertEquals(AccountManageActivity.class, Start.act("click:@settings_img").getClass());
        assertEquals(SettingsPwdActivity.class, Start.act("click:修改密码").getClass());
        // Checks run in order: missing code, under 6 characters, over 20 (here 21), then
        // mismatched entries.
        Start.act("click:@submit_tv");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        Start.act("click:获取验证码");
        Start.act("code:ver_code_ed=13800000001");
        Start.act("type:new_pwd_ed=12345");
        Start.act("click:@submit_tv");
        assertEquals("新密码至少为6位", ShadowToast.getTextOfLatestToast());
        Start.act("type:new_pwd_ed=123456789012345678901");
        Start.act("click:@submit_tv");
        assertEquals("新密码不能大于20位", ShadowToast.getTextOfLatestToast());
        Start.act("type:new_pwd_ed=newpass99");
        Start.act("type:again_pwd_ed=newpass98");
        Start.act("click:@submit_tv");
        assertEquals("两次输入的新密码不相同", ShadowToast.getTextOfLatestToast());
        Start.act("type:again_pwd_ed=newpass99");
        assertEquals(AccountManageActivity.class, Start.act("click:@submit_tv").getClass());
        assertEquals("设置新密码成功", ShadowToast.getTextOfLatestToast());

        UserSession.getInstance().logout(Start.current());
        // The old session is ended and the new password logs in to main.
        assertEquals(MainActivity.class, AppState.logIn("13800000001", "newpass99").getClass());
    }

    @Test
    public void signOutAfterConfirming() {
        logIn("13800000001", "test1234");
        Start.act("click:@settings_img");
        Start.act("click:退出登录");
        assertTrue(dialogTexts().contains("您确定要退出么"));
        // Back closes the confirmation without signing out. Confirming ends the session, and a
        // fresh launch goes to login.
        Start.act("back");
        Start.act("click:退出登录");
        assertEquals(LoginActivity.class, Start.act("click:确定").getClass());
        assertFalse(UserSession.getInstance().isLoggedIn(context));
        assertEquals(LoginActivity.class, Start.launch().getClass());
    }

    @Test
    public void walletShowsTheTotalAndEntries() {
        logIn("13800000001", "test1234");
        assertEquals(MyWalletActivity.class, Start.act("click:@wallet_tv").getClass());
        // The wallet total 3780.00 equals its two entries, 630.00 + 3150.00.
        assertTrue(texts().containsAll(Arrays.asList("3780.00", "SN20250510106", "630.00", "SN20250604104", "3150.00")));
    }

    @Test
    public void rewardPointsPageSharesAnInvitation() {
        logIn("13800000001", "test1234");
        assertEquals(StaticWebActivity.class, Start.act("click:@jifen_tv").getClass());
        // The WebView's last loaded URL ends with the current access token as the token value.
        String url = shadowOf((android.webkit.WebView) Start.current().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url.startsWith("https://www.helpdesk-app.example/app//rewardPoints/rewardPoints_c.html?token="));
        assertTrue(url.endsWith(UserSession.getInstance().getAccessToken(context)));
        // The js: command calls the page's bridge method with three pipe-separated arguments,
        // which opens a share board.
        Start.act("js:goTobangbangInviteWithCodeWithResultWithTitle=INV001|邀请好友|一起来");
        assertTrue(dialogTexts().contains("微信好友"));
        Start.act("click:微信好友");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Sharing to a target shows a success toast and keeps the web page current.
        assertEquals(StaticWebActivity.class, Start.current().getClass());
    }

    @Test
    public void recommendTheAppToFriends() {
        logIn("13800000001", "test1234");
        Start.act("click:推荐有奖");
        Dialog board = Start.dialog();
        assertTrue(dialogTexts().contains("朋友圈"));
        assertEquals(MainActivity.class, Start.act("click:朋友圈").getClass());
        // Sharing closes the board and stays on main.
        assertFalse(board.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
