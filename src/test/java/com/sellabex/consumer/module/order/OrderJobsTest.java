/*
 * Drives the consumer app's order flows end to end under Robolectric, from the orders-tab filters
 * through the order-detail screens, protocol drafting, acceptance, refusal, rating and payment.
 * Each test logs in, opens the orders tab, and then acts through Start's user steps: clicks,
 * typing, wheels, ratings and drawing. It then checks the screen texts, the latest toast and the
 * backend's stored order record. The helpers order and open read and rewrite that record by
 * ticketId, so a test can move an order to a given orderCode before opening its row. tearDown
 * clears the test payment flags of both payment SDKs so that a paid outcome set by one test does
 * not carry into the next.
 */
package com.sellabex.consumer.module.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.sellabex.consumer.AppState;
import com.sellabex.consumer.R;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.activity.mine.YourRightsReasonActivity;
import com.sellabex.consumer.activity.order.CancelEngineerActivity;
import com.sellabex.consumer.activity.order.CancelOrderActivity;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.order.pay.PayActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D and E: my orders, the order-detail flow and payment. A tall screen shows every order row without scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OrderJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppState.returningUser();
        assertEquals(MainActivity.class, AppState.logIn("13800000001", "test1234").getClass());
        Start.act("click:订单");
    }

    @After
    public void tearDown() {
        // payTheServiceFeeByAlipay and payTheServiceFeeByWeChatPay switch these flags on before
        // paying; unpaidChannelsLeaveTheOrderWaiting relies on both being off again.
        PayTask.setPaidForTest(false);
        WXAPIFactory.setPaidForTest(false);
    }

    private static JsonObject order(String ticketId) {
        // Tests write to this record with addProperty before the app next reads the order, as at
        // 222 and 458, and then read it back to check what the app stored.
        return backend.Server.record("orders", "ticketId", ticketId);
    }

    private static String code(String ticketId) {
        return order(ticketId).get("orderCode").getAsString();
    }

    /** Puts a seeded order into the given state, then opens it from the orders tab. */
    private static Activity open(String ticketId, String orderCode, String rowText) {
        // A null orderCode keeps the state the order was seeded with; any other value overwrites
        // it before the row is looked up.
        if (orderCode != null) {
            order(ticketId).addProperty("orderCode", orderCode);
        }
        // Backs out until the tab host shows, so open works from any depth. If the back stack
        // empties first, current() is null and act throws instead of looping forever.
        while (!(Start.current() instanceof MainActivity)) {
            Start.act("back");
        }
        Start.act("click:订单");
        Start.act("click:@all_order_rb");
        // rowText must be the text the row shows for the order in its current state, which for the
        // same ticket can differ between states (compare 215 and 223).
        Activity detail = Start.act("click:" + rowText);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        return detail;
    }

    /** Settles until the given screen shows (an upload answers on other threads). */
    private static Activity waitFor(Class<? extends Activity> screen) {
        // Settles at most 20 more times, then returns whatever screen is current, so the caller's
        // class assertion reports a screen that never arrived.
        for (int i = 0; i < 20 && !screen.isInstance(Start.current()); i++) {
            Start.settle();
        }
        return Start.current();
    }

    private static List<String> screen() {
        return Start.texts(Start.current());
    }

    private static List<String> dialogTexts() {
        Dialog dialog = Start.dialog();
        // The dialog must belong to the current screen; Start.dialog returns null for a dialog of
        // another activity or one no longer showing.
        assertTrue(dialog != null);
        return Start.texts(dialog.getWindow().getDecorView());
    }

    private static String toast() {
        // Returns the latest toast ever shown, not only one from the last step, so each assertion
        // directly follows the step expected to raise it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void ordersTabListsMyOrdersByState() {
        List<String> all = screen();
        // On the all-orders filter each of these six seeded demands must appear. Because of the
        // tall screen qualifier, none of them needs a scroll.
        for (String content : new String[]{"新办公室 4 台交换机安装与配置", "更换故障硬盘并重建 RAID", "每日巡检并记录", "巡检并出具报告", "更换电源", "存储迁移期间驻场"}) {
            assertTrue(content, all.contains(content));
        }
        assertFalse(all.contains("服务器无法开机，需要上门检修"));
        // Each filter button narrows the list: select shows the unchosen order but not the running
        // ones, in-operation shows the three running orders, and finish shows the two closed ones.
        Start.act("click:@select_order_rb");
        assertTrue(screen().contains("新办公室 4 台交换机安装与配置"));
        assertFalse(screen().contains("每日巡检并记录"));
        Start.act("click:@in_operation_order_rb");
        assertTrue(screen().containsAll(java.util.Arrays.asList("更换故障硬盘并重建 RAID", "每日巡检并记录", "巡检并出具报告")));
        assertFalse(screen().contains("新办公室 4 台交换机安装与配置"));
        Start.act("click:@finish_order_rb");
        assertTrue(screen().containsAll(java.util.Arrays.asList("更换电源", "存储迁移期间驻场")));
        assertFalse(screen().contains("每日巡检并记录"));
        assertEquals(StaticWebActivity.class, Start.act("click:帮助").getClass());
        // The help link from the finished filter passes ORDER_FINISH as the web page's tag.
        assertEquals("ORDER_FINISH", Start.current().getIntent().getStringExtra("WEBVIEW_TAG"));
    }

    @Test
    public void detailShowsStatusStepsDemandAndContacts() {
        open("T105", null, "巡检并出具报告");
        assertTrue(screen().containsAll(java.util.Arrays.asList("待验收", "编号：SN20250605105", "验收评价", "示例科技", "拒绝验收", "确认验收")));
        // Earlier status steps stay collapsed until the expand link is clicked, after which the
        // link's text turns into the collapse label.
        assertFalse(screen().contains("发布需求"));
        Start.act("click:展开历史环节");
        assertTrue(screen().containsAll(java.util.Arrays.asList("发布需求", "中标签约", "托管费用", "服务执行", "收起历史环节")));
        Start.act("click:协议详情");
        assertTrue(screen().contains("巡检并出具报告"));
        Start.act("click:@contact_ll");
        assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("深圳示例科技有限公司", "示例公司客服", "400-000-0000")));
    }

    @Test
    public void changeTheServiceDateAndRaiseTheBudgetBeforeChoosing() {
        open("T102", null, "新办公室 4 台交换机安装与配置");
        Start.act("click:修改时间");
        // Next year is chosen so that the date stays in the future whatever day the test runs.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        Start.act("wheel:0=" + year);
        Start.act("wheel:1=1");
        Start.act("wheel:2=20");
        Start.act("wheel:3=14");
        Start.act("click:确定");
        String date = order("T102").get("serviceDate").getAsString();
        // The stored date begins "YYYY-MM-DD HH:"; with the year 2026 this is "2026-01-20 14:",
        // exactly 14 characters, and the screen is checked for the first 16, which add the
        // minutes.
        assertEquals(year + "-01-20 14:", date.substring(0, 14));
        assertTrue(screen().contains(date.substring(0, 16)));

        Start.act("click:增加预算");
        Start.act("type:dialog_add_money_et_new_price=1500");
        Start.act("click:@dialog_add_money_tv_confirm");
        // 1500 is below the order's 2000, so the dialog refuses it and the stored price is
        // unchanged; 2500 is then accepted and shown.
        assertEquals("新价格必须高于原价格", toast());
        assertEquals("2000", order("T102").get("totalprice").getAsString());
        Start.act("type:dialog_add_money_et_new_price=2500");
        Start.act("click:@dialog_add_money_tv_confirm");
        assertEquals("2500", order("T102").get("totalprice").getAsString());
        assertTrue(screen().contains("2500"));
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() {
        open("T102", null, "新办公室 4 台交换机安装与配置");
        assertEquals(CancelOrderActivity.class, Start.act("click:取消订单").getClass());
        Start.act("click:提交");
        // Submitting with no reason selected keeps the cancel screen open and toasts a prompt.
        assertEquals("请选择取消原因", toast());
        Start.act("click:需求取消");
        assertEquals(MainActivity.class, Start.act("click:提交").getClass());
        assertEquals("CANCEL", code("T102"));
        assertEquals("需求取消", order("T102").get("_cancelReason").getAsString());
    }

    @Test
    public void aReasonTypedAfterTheEmptyReasonPromptIsSent() {
        open("T102", null, "新办公室 4 台交换机安装与配置");
        Start.act("click:取消订单");
        Start.act("click:其他原因");
        Start.act("click:提交");
        // Picking the "other reason" option requires typed text. After the prompt, the text typed
        // into the same field is what gets stored as the cancel reason.
        assertEquals("请描述您的其他原因", toast());
        Start.act("type:activity_cancel_order_et=预算取消");
        assertEquals(MainActivity.class, Start.act("click:提交").getClass());
        assertEquals("预算取消", order("T102").get("_cancelReason").getAsString());
    }

    @Test
    public void paidOrdersOfferNoCancel() {
        open("T104", null, "每日巡检并记录");
        // T104 has been paid and is running, so its detail screen offers no cancel action.
        assertFalse(screen().contains("取消订单"));
    }

    @Test
    public void chooseAnApplicantAfterLookingAtThem() {
        open("T102", null, "新办公室 4 台交换机安装与配置");
        assertTrue(screen().containsAll(java.util.Arrays.asList("选择报名人", "李工", "示例科技", "请选择报名人")));
        Start.act("click:李工");
        // Tapping an applicant's name opens their preview screen, checked by class name, before
        // coming back to choose.
        assertEquals("com.sellabex.consumer.module.order.preview.engineer.EngineerPreviewActivity", Start.current().getClass().getName());
        Start.act("back");
        Start.act("click:选择Ta");
        assertTrue(dialogTexts().contains("您确定要选择TA"));
        Start.act("click:确定");
        // Confirming the choice moves the order to ENROLLED and records the chosen applicant's id.
        // The other applicant's name then disappears from the detail screen.
        assertEquals("ENROLLED", code("T102"));
        assertEquals("e1001", order("T102").get("_chosen").getAsString());
        assertTrue(screen().containsAll(java.util.Arrays.asList("已选择报名人", "取消选择", "由对方生成协议", "生成协议")));
        assertFalse(screen().contains("示例科技"));
    }

    @Test
    public void dropTheChosenEngineerOrElseCancelTheOrder() {
        open("T103", null, "更换故障硬盘并重建 RAID");
        assertEquals(CancelEngineerActivity.class, Start.act("click:取消选择").getClass());
        // The second reason option on the cancel-engineer screen drops only the engineer: the
        // order returns to REGISTRATION and its _chosen field is removed.
        Start.act("click:@activity_cancel_engineer_rb2");
        assertEquals(MainActivity.class, Start.act("click:@activity_cancel_engineer_btn_commit").getClass());
        assertEquals("REGISTRATION", code("T103"));
        assertFalse(order("T103").has("_chosen"));

        order("T103").addProperty("_chosen", "e1001");
        // In WAITING_PAYMENT the same order's row shows different text, and "cancel choice" now
        // asks in a dialog on the detail screen instead of opening the cancel-engineer screen.
        // Confirming it cancels the whole order.
        open("T103", "WAITING_PAYMENT", "存储阵列告警，硬盘故障");
        Start.act("click:取消选择");
        assertEquals(OrderDetailActivity.class, Start.current().getClass());
        Start.act("click:确定");
        assertEquals("CANCEL", code("T103"));
        assertEquals(MainActivity.class, Start.current().getClass());
    }

    @Test
    public void letTheEngineerDraftTheProtocol() {
        order("T102").addProperty("_chosen", "e1001");
        // An order is set to ENROLLED with a chosen engineer here without going through the choose
        // flow.
        open("T102", "ENROLLED", "新办公室 4 台交换机安装与配置");
        Start.act("click:由对方生成协议");
        Start.act("click:确定");
        // Letting the engineer draft the protocol moves the order to ENG_ORDER_GENERATING, and the
        // detail screen shows the waiting text.
        assertEquals("ENG_ORDER_GENERATING", code("T102"));
        assertTrue(screen().contains("等待工程师生成协议"));
    }

    @Test
    public void draftAndSubmitTheProtocol() {
        order("T102").addProperty("_chosen", "e1001");
        open("T102", "ENROLLED", "新办公室 4 台交换机安装与配置");
        Start.act("click:生成协议");
        assertEquals(ProtocolActivity.class, Start.act("click:确定").getClass());
        assertEquals("CON_ORDER_GENERATING", code("T102"));
        // Drafting the protocol yourself opens it in CON_ORDER_GENERATING. The shown total 2100.00
        // is the service price of 2000 times 1.05, and after the edit 3000 shows as 3150.00.
        assertTrue(screen().containsAll(java.util.Arrays.asList("华为", "S5700", "2000", "2100.00")));

        Start.act("click:@service_price_tv");
        Start.act("type:price_ed=3000");
        Start.act("click:@confirm_tv");
        assertTrue(screen().contains("3150.00"));

        Start.act("click:提交协议");
        // Submission checks the warranty period first and the work-statement consent second. Each
        // missing one keeps the screen open with its own toast.
        assertEquals("请选择质保期", toast());
        Start.act("click:@service_quality_ll");
        Start.act("click:确定");
        Start.act("click:提交协议");
        assertEquals("请同意工作说明书", toast());
        assertEquals(StaticWebActivity.class, Start.act("click:@look_work_tips_tv").getClass());
        // By the time the work-statement page opens, the draft has already been saved on the order
        // record, which is why it contains the device model.
        assertTrue(order("T102").get("_draft").getAsString().contains("S5700"));
        Start.act("back");
        Start.act("click:@look_protocol_cbx");
        assertEquals(OrderDetailActivity.class, Start.act("click:提交协议").getClass());
        assertEquals("协议提交成功。", toast());
        assertEquals("ENG_CONFIRM_ORDER", code("T102"));
        // The stored total is the edited service price of 3000.00, not the 3150.00 total shown.
        // The plan JSON carries the warranty picked by confirming the picker at 258, under the key
        // guaranteePoried.
        assertEquals("3000.00", order("T102").get("totalprice").getAsString());
        assertTrue(order("T102").get("plan").getAsString().contains("\"guaranteePoried\":\"1日\""));
        assertTrue(screen().contains("等待工程师确认协议"));
    }

    @Test
    public void refuseThenConfirmTheEngineersProtocol() {
        open("T103", null, "更换故障硬盘并重建 RAID");
        assertEquals(ProtocolActivity.class, Start.act("click:确认协议").getClass());
        assertTrue(screen().containsAll(java.util.Arrays.asList("更换故障硬盘并重建 RAID", "MD3800", "3个月", "1575.00", "拒绝协议")));
        Start.act("click:@price_ll");
        // When confirming the engineer's protocol, tapping the price row opens no editing dialog.
        assertNull(Start.dialog());
        Start.act("click:拒绝协议");
        assertEquals(OrderDetailActivity.class, Start.act("click:确定").getClass());
        assertEquals("已经拒绝协议。", toast());
        // Refusing returns the order to ENG_ORDER_GENERATING; it is then forced to
        // CON_CONFIRM_ORDER so the confirm path can run on the same ticket.
        assertEquals("ENG_ORDER_GENERATING", code("T103"));

        open("T103", "CON_CONFIRM_ORDER", "更换故障硬盘并重建 RAID");
        Start.act("click:确认协议");
        Start.act("click:@confirm_protocol_tv");
        Start.act("click:确定");
        assertEquals("请同意工作说明书", toast());
        // Without the consent checkbox, confirming only toasts and the order stays in
        // CON_CONFIRM_ORDER; with it, the order moves to WAITING_PAYMENT and the escrow action
        // appears.
        assertEquals("CON_CONFIRM_ORDER", code("T103"));
        Start.act("click:@look_protocol_cbx");
        Start.act("click:@confirm_protocol_tv");
        assertEquals(OrderDetailActivity.class, Start.act("click:确定").getClass());
        assertEquals("WAITING_PAYMENT", code("T103"));
        assertTrue(screen().contains("服务费托管"));
    }

    @Test
    public void watchCheckInStartAndFinishEvidence() {
        open("T104", null, "每日巡检并记录");
        assertTrue(screen().containsAll(java.util.Arrays.asList("请确认机房门禁已开通", "1个月", "赵六", "工程师到场", "开始实施", "完成实施", "追加费用")));
        Activity checkIn = Start.act("click:工程师到场");
        assertEquals(LookSignOrderResultActivity.class, checkIn.getClass());
        assertTrue(screen().contains("查看签到"));
        // The check-in view lists exactly one evidence image for T104.
        assertEquals(1, ((RecyclerView) checkIn.findViewById(R.id.image_rv)).getAdapter().getItemCount());
        Start.act("back");
        Start.act("click:开始实施");
        assertTrue(screen().contains("查看开始实施"));
        Start.act("back");

        open("T105", null, "巡检并出具报告");
        Start.act("click:展开历史环节");
        assertEquals(OrderInOperationActivity.class, Start.act("click:查看执行过程").getClass());
        assertEquals(ServiceBillActivity.class, Start.act("click:完成实施").getClass());
        assertTrue(screen().containsAll(java.util.Arrays.asList("巡检完成，出具报告", "下季度复检")));
        // A finished execution step opens its bill read-only, with no submit button.
        assertFalse(screen().contains("提交"));
    }

    @Test
    public void setTheCollaboratorAndCallThem() {
        open("T104", null, "每日巡检并记录");
        Start.act("click:@edit_match_tv");
        Start.act("type:name_tv=钱七");
        Start.act("type:phone_tv=13700000002");
        Start.act("click:@confirm_tv");
        assertEquals("修改实施配合人成功", toast());
        assertEquals("钱七", order("T104").get("collaboratorName").getAsString());
        assertTrue(screen().contains("钱七"));
        Start.act("click:@match_user_phone_img");
        assertTrue(dialogTexts().contains("是否拨打电话:13700000002?"));
        Start.act("click:确定");
        // The dial request leaves the app, so Start keeps it in Start.outside instead of opening a
        // screen.
        assertEquals(Intent.ACTION_DIAL, Start.outside.getAction());
        assertEquals("tel:13700000002", Start.outside.getDataString());
    }

    @Test
    public void confirmTheServiceResultWithASignature() {
        open("T108", null, "更换故障内存并做压力测试");
        assertEquals(ServiceBillActivity.class, Start.act("click:服务结果确认").getClass());
        assertTrue(screen().contains("问题是否已解决"));
        Start.act("click:@submit_tv");
        // Submitting before any signature toasts, both on the bill and on the blank signature pad.
        assertEquals("请先签名", toast());
        Activity sign = Start.act("click:@sign_tips_tv");
        assertEquals(SignNameActivity.class, sign.getClass());
        Start.act("click:@submit_tv");
        assertEquals("请先签名", toast());
        Start.act("draw:@sign_view");
        Start.act("click:@submit_tv");
        // The signature upload answers on other threads, so the test waits up to 20 settles for
        // the bill screen to come back, now marked as signed.
        assertEquals(ServiceBillActivity.class, waitFor(ServiceBillActivity.class).getClass());
        assertTrue(screen().contains("已签名"));
        assertEquals(OrderDetailActivity.class, Start.act("click:@submit_tv").getClass());
        assertEquals("提交成功", toast());
        assertEquals("ACCEPTANCE", code("T108"));
    }

    @Test
    public void acceptTheWorkThenRateTheCompany() {
        open("T105", null, "巡检并出具报告");
        Start.act("click:确认验收");
        Start.act("click:取消");
        // Cancelling the confirm dialog leaves the order in ACCEPTANCE; only the second, confirmed
        // attempt moves it to FINISH and opens the rating dialog.
        assertEquals("ACCEPTANCE", code("T105"));
        Start.act("click:确认验收");
        Start.act("click:确定");
        assertEquals("FINISH", code("T105"));
        assertTrue(dialogTexts().contains("评价工程师"));
        Start.act("click:中评");
        Start.act("rate:@on_time_bar=3");
        Start.act("rate:@attitude_bar=4");
        Start.act("rate:@standard_bar=2");
        Start.act("rate:@ability_bar=1");
        Start.act("type:popup_bottom_engineer_score_et=按时完成");
        assertEquals(MainActivity.class, Start.act("click:@popup_bottom_engineer_score_btn").getClass());
        JsonObject score = backend.Server.record("evaluations", "ticketId", "T105").getAsJsonObject("engineerScore");
        // The four bars map in order to onTimeScore, satisfaction, standardScore and speciality.
        // serviceQuality is expected to read 5 though no step here rates it.
        assertEquals("3 4 2 1 5", score.get("onTimeScore").getAsString() + " " + score.get("satisfaction").getAsString() + " "
                + score.get("standardScore").getAsString() + " " + score.get("speciality").getAsString() + " " + score.get("serviceQuality").getAsString());
        assertEquals("评价成功", toast());
        assertEquals("1", order("T105").get("isEvaluate").getAsString());
        // After the medium rating is picked, the provider record's midNum is expected to read 3.
        assertEquals("3", backend.Server.record("providers", "departmentId", "d2001").get("midNum").getAsString());
    }

    @Test
    public void refuseAcceptanceWithAPhotoAndAReason() throws Exception {
        open("T105", null, "巡检并出具报告");
        Activity refuse = Start.act("click:拒绝验收");
        assertEquals(RefuseOrderActivity.class, refuse.getClass());
        Start.act("click:下一步");
        // The next step is refused until at least one photo has uploaded.
        assertEquals("请您至少上传一张照片", toast());
        Start.act("click:添加图片");
        assertEquals(Intent.ACTION_GET_CONTENT, Start.outside.getAction());
        File photo = File.createTempFile("evidence", ".png");
        // The decoded bytes become a temporary .png file, which is handed back to the refuse
        // screen as the picker's OK result, using the picker intent that Start kept in outside.
        Files.write(photo.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        shadowOf(refuse).receiveResult(Start.outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload answers on other threads, so the test settles up to 20 times until the
        // success toast appears.
        for (int i = 0; i < 20 && !"上传图片成功！".equals(toast()); i++) {
            Start.settle();
        }
        assertEquals(YourRightsReasonActivity.class, Start.act("click:下一步").getClass());
        Start.act("click:保存");
        assertEquals("请输入维权原因", toast());
        Start.act("type:activity_your_rights_reason_et=巡检报告缺页");
        assertEquals(OrderDetailActivity.class, Start.act("click:保存").getClass());
        // Saving the reason moves the order to RIGHTS and stores the reason. The detail screen
        // then shows the in-progress status and no longer offers refusal.
        assertEquals("RIGHTS", code("T105"));
        assertEquals("巡检报告缺页", order("T105").get("_rightsReason").getAsString());
        assertTrue(screen().contains("维权中"));
        assertFalse(screen().contains("拒绝验收"));
    }

    @Test
    public void unpaidChannelsLeaveTheOrderWaiting() {
        open("T103", "WAITING_PAYMENT", "更换故障硬盘并重建 RAID");
        Start.act("click:服务费托管");
        assertEquals(PayActivity.class, Start.act("click:确定").getClass());
        // ¥1575.00 is T103's amount to pay; all three channels are offered.
        assertTrue(screen().containsAll(java.util.Arrays.asList("¥1575.00", "支付宝支付", "微信支付", "内部结算")));
        Start.act("click:确认支付");
        // With the Alipay test flag off, paying reports a cancelled payment; with WeChat it stays
        // on the pay screen, and the order remains WAITING_PAYMENT either way.
        assertEquals("支付取消", toast());
        Start.act("click:微信支付");
        assertEquals(PayActivity.class, Start.act("click:确认支付").getClass());
        assertEquals("WAITING_PAYMENT", code("T103"));
    }

    @Test
    public void payTheServiceFeeByAlipay() {
        PayTask.setPaidForTest(true);
        open("T103", "WAITING_PAYMENT", "更换故障硬盘并重建 RAID");
        Start.act("click:服务费托管");
        Start.act("click:确定");
        assertEquals(OrderDetailActivity.class, Start.act("click:确认支付").getClass());
        assertEquals("支付成功", toast());
        // With the flag on, payment returns to the detail screen, and the order becomes PAYFINISH
        // with the running status text.
        assertEquals("PAYFINISH", code("T103"));
        assertTrue(screen().contains("订单进行中，待工程师反馈"));
    }

    @Test
    public void payTheServiceFeeByWeChatPay() {
        WXAPIFactory.setPaidForTest(true);
        open("T103", "WAITING_PAYMENT", "更换故障硬盘并重建 RAID");
        Start.act("click:服务费托管");
        Start.act("click:确定");
        Start.act("click:微信支付");
        assertEquals(OrderDetailActivity.class, Start.act("click:确认支付").getClass());
        assertEquals("支付成功", toast());
        assertEquals("PAYFINISH", code("T103"));
    }

    @Test
    public void settleInternallyAndAFailedConfirmStillCloses() {
        open("T103", "WAITING_PAYMENT", "更换故障硬盘并重建 RAID");
        Start.act("click:服务费托管");
        Start.act("click:确定");
        Start.act("click:内部结算");
        assertEquals(OrderDetailActivity.class, Start.act("click:确认支付").getClass());
        assertEquals("PAYFINISH", code("T103"));

        order("T102").addProperty("_chosen", "e1001");
        Start.act("back");
        open("T102", "WAITING_PAYMENT", "新办公室 4 台交换机安装与配置");
        Start.act("click:服务费托管");
        Start.act("click:确定");
        // The order is cancelled on the backend while its pay screen is open. Confirming an
        // internal settlement still closes back to the detail screen with a success toast, and the
        // order stays CANCEL.
        order("T102").addProperty("orderCode", "CANCEL");
        Start.act("click:内部结算");
        assertEquals(OrderDetailActivity.class, Start.act("click:确认支付").getClass());
        assertEquals("支付成功", toast());
        assertEquals("CANCEL", code("T102"));
    }

    @Test
    public void appendAFeeToARunningOrder() {
        open("T104", null, "每日巡检并记录");
        Start.act("click:追加费用");
        Start.act("click:@submit_tv");
        // The fee amount is checked before the reason, each with its own toast; only when both are
        // filled does submit open the pay screen for ¥200.00.
        assertEquals("请输入追加的费用", toast());
        Start.act("type:append_price_tv=200");
        Start.act("click:@submit_tv");
        assertEquals("请录入追加费用的原因和对应的服务内容和工作要求", toast());
        Start.act("type:append_tips_tv=夜间值守");
        assertEquals(PayActivity.class, Start.act("click:@submit_tv").getClass());
        assertTrue(screen().contains("¥200.00"));
        Start.act("click:内部结算");
        assertEquals(OrderDetailActivity.class, Start.act("click:确认支付").getClass());
        assertEquals("追加费用成功", toast());
        // The settled charge is appended to the order's _extraCharges list, with the amount in two
        // decimals, the typed reason, and InnerSettle as its pay type.
        JsonObject charge = order("T104").getAsJsonArray("_extraCharges").get(0).getAsJsonObject();
        assertEquals("200.00", charge.get("money").getAsString());
        assertEquals("夜间值守", charge.get("chargeDesc").getAsString());
        assertEquals("InnerSettle", charge.get("payType").getAsString());
    }
}
