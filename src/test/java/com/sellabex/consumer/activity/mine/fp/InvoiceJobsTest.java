/*
 * Robolectric tests that drive the invoice screens through the Start helper and check both the
 * visible texts and the matching record in backend.Server. Start takes action strings such as
 * "click:text", "click:@idName", "type:idName=value", "push:{json}", "back", "allow" and "deny",
 * and returns an activity whose class the tests compare. Each test begins from
 * AppState.returningUser() and a login. Most then open InvoiceDetailActivity through a push link
 * that carries an invoiceId. Helpers find views by resource-id name, click list rows and edit
 * server records in place, so any edit meant to shape a screen must run before openFromPush loads
 * that screen.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sellabex.consumer.AppState;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.achuanxin.ChatActivity;
import com.tencent.android.tpush.XGPushManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs K: invoices. The app's own entry to them is a push whose link is szbb://invoiceDetail?invoiceId=...; the lists,
 * the order choice and a new application hang only on MyInvoiceActivity, which nothing opens (tests marked orphan).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    /**
     * Application context, used only to turn view id names into resource ids through
     * getIdentifier.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from the same AppState.returningUser() setup;
        // logging in is left to the tests and helpers.
        AppState.returningUser();
    }

    private void logIn() {
        // Fixed test account used by openFromPush and by the orphan test, which starts its screen
        // by hand.
        AppState.logIn("13800000001", "test1234");
    }

    private Activity openFromPush(String invoiceId) {
        // The login must come first; the push is delivered to an already signed-in app.
        logIn();
        return Start.act("push:{\"linkUrl\":\"szbb://invoiceDetail?invoiceId=" + invoiceId + "\"}");
    }

    private List<String> texts() {
        // Texts of the screen now on top; assertions use contains or containsAll, so order and
        // extra texts never matter.
        return Start.texts(Start.current());
    }

    private JsonObject invoice(String id) {
        // Returns the live server record with that invoiceId, not a snapshot; tests both read it
        // after an action and mutate it to steer what the app loads or how the server answers.
        return backend.Server.record("invoices", "invoiceId", id);
    }

    private View view(String idName) {
        // Resolves a name such as "activity_invoice_et_name" to its id at runtime, then searches
        // only the activity currently in front, so the name must belong to that screen.
        return Start.current().findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
    }

    private Activity pickRow(String listIdName, int position) {
        ListView list = (ListView) view(listIdName);
        // Uses the row's own child view, its position and its adapter id, so the list's item
        // listener runs as it would for a real tap; getChildAt counts only laid-out rows, so the
        // position must be on screen.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // Lets the navigation the click starts finish and returns the activity left in front.
        return Start.settle();
    }

    private void revokedByServer(String id, String canReBill) {
        // Puts the invoice into the revoked state on the server before any screen reads it:
        // invoiceStatus "invoRevoke", the given canReBill flag ("1" shows the reissue action in
        // later tests, "0" hides it), and a new node appended to invoiceStatusList, which must
        // already exist as an array.
        JsonObject inv = invoice(id);
        inv.addProperty("invoiceStatus", "invoRevoke");
        inv.addProperty("canReBill", canReBill);
        JsonObject node = new JsonObject();
        node.addProperty("nodeType", "0");
        node.addProperty("status", "已撤销");
        node.addProperty("operationDate", "2025-06-18 09:00:00");
        inv.getAsJsonArray("invoiceStatusList").add(node);
    }

    private Activity tap(String idName) {
        View v = view(idName);
        // The view is marked pressed before the click, as a finger tap would leave it, and
        // Start.settle then runs whatever the click triggers.
        v.setPressed(true);
        v.performClick();
        return Start.settle();
    }

    @Test
    public void pushLinkOpensTheInvoiceAndALaterInvoicePushReloadsIt() {
        // inv1 is a delivered invoice: its detail offers accept and reissue but no withdraw
        // button.
        assertEquals(InvoiceDetailActivity.class, openFromPush("inv1").getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("600.00", "李工", "2025-05-14 10:00", "快递中", "验收发票", "重开发票")));
        assertFalse(texts().contains("撤回发票"));

        // A second push sent through XGPushManager.sendClick carries only an invoiceId; after it,
        // the view-invoice button opens KhBillDetailActivity for inv2, and back shows inv2's
        // detail with courier, offline and withdraw actions that inv1 lacked.
        XGPushManager.sendClick("{\"invoiceId\":\"inv2\"}");
        assertEquals(KhBillDetailActivity.class, Start.act("click:查看发票").getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("普通发票", "张三", "¥600.00", "广东省深圳市南山区科技园1号")));
        assertEquals(InvoiceDetailActivity.class, Start.act("back").getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("4200.00", "请寄送发票", "快递寄送", "线下取送", "撤回发票")));
    }

    @Test
    public void acceptAReceivedInvoice() {
        openFromPush("inv1");
        // Accepting needs the confirm dialog; only after it does the server move inv1 to
        // invoFinish and the accept button give way to the accepted label.
        Start.act("click:验收发票");
        Start.act("click:确定");
        assertEquals("验收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("invoFinish", invoice("inv1").get("invoiceStatus").getAsString());
        assertTrue(texts().contains("已验收"));
        assertFalse(texts().contains("验收发票"));
    }

    @Test
    public void askForAReissueWithAReasonChaseItThenWithdrawTheApplication() {
        openFromPush("inv1");
        assertEquals(AgainInvoiceReasonActivity.class, Start.act("click:重开发票").getClass());
        // The reissue reason list lacks the no-longer-needed option that the withdraw flow in
        // revokeThenReissueWithASavedTitleAndAddress offers.
        assertFalse(texts().contains("不需要发票了"));
        Start.act("click:税号有误");
        assertEquals(InvoiceDetailActivity.class, Start.act("click:提交").getClass());
        // Only the first four characters of _againReason are compared, so any text the app appends
        // after the chosen reason still passes.
        assertEquals("税号有误", invoice("inv1").get("_againReason").getAsString().substring(0, 4));
        assertTrue(texts().containsAll(java.util.Arrays.asList("对方确认中", "催一催", "撤回申请")));

        Start.act("click:催一催");
        assertEquals("催票成功: 催票消息已发给对方~", ShadowToast.getTextOfLatestToast());

        // Withdrawing the reissue application resets reInvFlag to "0" and returns inv1's detail to
        // its delivered state with reissue available again.
        Start.act("click:撤回申请");
        Start.act("click:确定");
        assertEquals("0", invoice("inv1").get("reInvFlag").getAsString());
        assertTrue(texts().containsAll(java.util.Arrays.asList("快递中", "重开发票")));
    }

    @Test
    public void revokeThenReissueWithASavedTitleAndAddress() {
        openFromPush("inv2");
        // Withdrawing with a reason moves inv2 to invoRevoke, and the same screen then offers
        // reissue.
        Start.act("click:撤回发票");
        Start.act("click:不需要发票了");
        Start.act("click:提交");
        assertEquals("invoRevoke", invoice("inv2").get("invoiceStatus").getAsString());
        assertTrue(texts().containsAll(java.util.Arrays.asList("已撤销", "重开发票")));

        assertEquals(InvoiceActivity.class, Start.act("click:重开发票").getClass());
        // The reissue form for inv2 is an engineer-issued invoice for the full 4200.00.
        assertTrue(texts().containsAll(java.util.Arrays.asList("开票方：工程师", "¥4200.00")));
        assertFalse(texts().contains("开票方：企业"));
        // The title and the address are both filled by picking row 0 on a saved-record screen;
        // CardOrganizerActivity and AddressesActivity share the list id
        // activity_card_organizer_listview, hence the same pickRow argument.
        assertEquals(CardOrganizerActivity.class, Start.act("click:@activity_invoice_iv_name").getClass());
        assertEquals(InvoiceActivity.class, pickRow("activity_card_organizer_listview", 0).getClass());
        assertEquals("张三", ((EditText) view("activity_invoice_et_name")).getText().toString());
        assertEquals(AddressesActivity.class, Start.act("click:@activity_invoice_iv_address").getClass());
        assertEquals(InvoiceActivity.class, pickRow("activity_card_organizer_listview", 0).getClass());
        assertEquals("广东省深圳市南山区科技园1号", ((EditText) view("activity_invoice_et_send_address")).getText().toString());

        Start.act("type:activity_invoice_et_sh=91440300MA5TEST01");
        Start.act("type:activity_invoice_et_address_b=深圳市南山区 0755-0000");
        Start.act("type:activity_invoice_et_bank_name_b=示例银行");
        Start.act("type:activity_invoice_et_bank_account_b=6222000011112222");
        // Submitting first shows a confirm dialog echoing the typed tax number; only confirming
        // posts the reissue, after which the server holds invoIng and the bank account.
        Start.act("click:提交");
        assertTrue(Start.texts(Start.dialog().getWindow().getDecorView()).contains("91440300MA5TEST01"));
        assertEquals(InvoiceDetailActivity.class, Start.act("click:确定").getClass());
        assertEquals("开票成功", ShadowToast.getTextOfLatestToast());
        assertEquals("invoIng", invoice("inv2").get("invoiceStatus").getAsString());
        assertEquals("6222000011112222", invoice("inv2").get("bankAccountNumber").getAsString());
        assertTrue(texts().containsAll(java.util.Arrays.asList("开票中", "催一催", "撤回发票")));
    }

    @Test
    public void sendTheInvoiceBackByCourierWithAScannedNumber() {
        openFromPush("inv2");
        assertEquals(ExpressActivity.class, Start.act("click:快递寄送").getClass());
        Start.act("click:请选择快递公司");
        Start.act("click:顺丰速运");
        assertTrue(texts().contains("顺丰速运"));
        Start.act("click:扫一扫");
        // "allow" grants the permission the scan button asks for, which opens the zxing
        // CaptureActivity; a scan is imitated by writing into its first EditText and confirming,
        // which carries the text back to the express number field.
        assertEquals(CaptureActivity.class, Start.act("allow").getClass());
        ((EditText) findEdit(Start.current().getWindow().getDecorView())).setText("SF1234567890");
        assertEquals(ExpressActivity.class, Start.act("click:确定").getClass());
        assertEquals("SF1234567890", ((EditText) view("activity_express_et_no")).getText().toString());
        assertEquals(InvoiceDetailActivity.class, Start.act("click:提交").getClass());
        assertEquals("SF1234567890", invoice("inv2").get("expressNo").getAsString());
        // The server stores the chosen courier's short code next to the number.
        assertEquals("SF", invoice("inv2").get("simpleName").getAsString());
        assertTrue(texts().contains("快递中"));
    }

    /**
     * Depth-first search that returns the first EditText in child-index order, or null if the tree
     * has none; the caller casts and uses the result directly.
     */
    private static View findEdit(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chooseOfflineDelivery() {
        openFromPush("inv2");
        // Offline delivery needs only a confirm; afterwards the detail shows the
        // offline-in-progress state with accept available.
        Start.act("click:线下取送");
        Start.act("click:确定");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts().containsAll(java.util.Arrays.asList("线下取送中", "验收发票")));
    }

    @Test
    public void askCustomerServiceAboutTheInvoice() {
        openFromPush("inv1");
        Start.act("click:@alltitle_liucheng");
        // The title-bar button opens a popup menu, read here as the application's latest popup
        // window; on this screen the contact-customer entry is GONE, while contact-service opens
        // ChatActivity with the agent id svc_agent.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, menu.findViewById(context.getResources().getIdentifier("textview_contact_customer", "id", context.getPackageName())).getVisibility());
        assertEquals(ChatActivity.class, Start.act("click:@textview_contact_service").getClass());
        assertEquals("svc_agent", Start.current().getIntent().getStringExtra("userId"));
    }

    @Test
    public void callTheNumberInARecordOnceTheCallIsAllowed() {
        openFromPush("inv2");
        // First attempt: the call permission is denied, so nothing leaves the app and
        // Start.outside stays null.
        Start.act("click:13900000012");
        Start.act("click:呼叫");
        Start.act("deny");
        assertNull(Start.outside);
        Start.act("click:13900000012");
        // Second attempt: with the permission allowed, Start.outside holds the dial intent, whose
        // data is tel: plus the tapped number.
        Start.act("click:呼叫");
        Start.act("allow");
        assertEquals("tel:13900000012", Start.outside.getDataString());
    }

    @Test
    public void seeTheOrdersAndTheirWorkEvidence() {
        openFromPush("inv1");
        // The info row leads to different screens by order count: inv1's single order opens
        // OrderUnInvoiceDetailActivity directly, while inv2's two orders (3000.00 + 1200.00 =
        // 4200.00) open the InvoicerActivity list first.
        assertEquals(OrderUnInvoiceDetailActivity.class, Start.act("click:@activity_invoice_detail_rl_info").getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("订单号：SN20250510106", "故障处理", "600.00", "李工", "更换电源", "2025-05-14 10:00")));
        Start.act("click:@include_signup_look_two");
        // Start.frames is run on the window before the work-record drawer's texts and its one-item
        // grid are read.
        Start.frames(Start.current().getWindow().getDecorView());
        assertTrue(texts().containsAll(java.util.Arrays.asList("服务商已开始服务", "当前记录")));
        assertEquals(1, ((android.widget.GridView) view("drawersecondview_gv")).getAdapter().getCount());
        // Two backs leave both order screens before the next push opens inv2.
        Start.act("back");
        Start.act("back");

        Start.act("push:{\"linkUrl\":\"szbb://invoiceDetail?invoiceId=inv2\"}");
        assertEquals(InvoicerActivity.class, Start.act("click:@activity_invoice_detail_rl_info").getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("驻场值守", "3000.00", "设备巡检", "1200.00")));
        assertEquals(OrderUnInvoiceDetailActivity.class, Start.act("click:设备巡检").getClass());
        assertTrue(texts().contains("订单号：SN20250605105"));
    }

    @Test
    public void orphanMyInvoice_listsIssuedAndWaitingOrdersThenAppliesForACompanyInvoice() {
        logIn();
        // MyInvoiceActivity is started by hand with an explicit Intent from the current activity,
        // then settled.
        Start.current().startActivity(new Intent(Start.current(), MyInvoiceActivity.class));
        assertEquals(MyInvoiceActivity.class, Start.settle().getClass());
        // The screen lists issued invoices together with a 5000.00 order still waiting for one.
        assertTrue(texts().containsAll(java.util.Arrays.asList("4200.00", "请寄送发票", "600.00", "快递中", "5000.00", "开发票")));
        assertEquals(InvoiceDetailActivity.class, Start.act("click:快递中").getClass());
        Start.act("back");
        assertEquals(OrderUnInvoiceDetailActivity.class, Start.act("click:驻场值守").getClass());
        assertEquals(InvoiceActivity.class, Start.act("click:申请开发票").getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("开票方：企业", "¥5000.00")));
        Start.act("back");
        assertEquals(InvoiceActivity.class, Start.act("click:开发票").getClass());
        Start.act("back");

        // The corporate button opens the order chooser; ticking the single row's checkbox changes
        // the button text to show one order chosen.
        assertEquals(ChooseOrderActivity.class, Start.act("click:@activity_my_invoice_btn_corp").getClass());
        tap("item_choose_order_fo_cb");
        assertTrue(texts().contains("开发票(共1单)"));
        assertEquals(InvoiceActivity.class, Start.act("click:开发票(共1单)").getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("开票方：企业", "¥5000.00")));
        Start.act("type:activity_invoice_et_name=深圳示例科技有限公司");
        Start.act("type:activity_invoice_et_sh=91440300MA5TEST02");
        Start.act("type:activity_invoice_et_send_address=广州市天河区体育西路3号");
        Start.act("type:activity_invoice_et_send_person=张三");
        Start.act("type:activity_invoice_et_send_phone_number=13800000001");
        Start.act("click:提交");
        assertEquals(InvoiceDetailActivity.class, Start.act("click:确定").getClass());
        // The new application is stored as inv1001, with ticketIds holding the chosen order's
        // ticket.
        assertEquals("T107", invoice("inv1001").get("ticketIds").getAsString());
    }

    @Test
    public void reasonScreenAsksForAChoiceOrADetail() {
        openFromPush("inv2");
        assertEquals(AgainInvoiceReasonActivity.class, Start.act("click:撤回发票").getClass());
        // Validation order: no reason chosen gives the first toast, and the other-reason option
        // without typed detail gives the second.
        Start.act("click:提交");
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        Start.act("click:其他原因");
        Start.act("click:提交");
        assertEquals("请输入具体原因", ShadowToast.getTextOfLatestToast());
        Start.act("type:activity_again_invoice_reason_et=抬头写错了");
        assertEquals(InvoiceDetailActivity.class, Start.act("click:提交").getClass());
        // The new history node lands at index 2, so inv2 had two nodes before; its cancelReason
        // starts with the option text followed by the detail in parentheses.
        JsonObject last = invoice("inv2").getAsJsonArray("invoiceStatusList").get(2).getAsJsonObject();
        assertEquals("已撤销", last.get("status").getAsString());
        assertTrue(last.get("cancelReason").getAsString().startsWith("其他原因(抬头写错了)"));
    }

    @Test
    public void reissueFormChecksItsFieldsAndShowsTheServersRefusal() {
        // canReBill "1" makes the reissue action available on the revoked invoice.
        revokedByServer("inv2", "1");
        openFromPush("inv2");
        assertEquals(InvoiceActivity.class, Start.act("click:重开发票").getClass());
        Start.act("click:提交");
        // An empty submit shows a dialog rather than a toast, and it must be dismissed before
        // typing.
        assertTrue(Start.texts(Start.dialog().getWindow().getDecorView()).contains("请完善信息"));
        Start.act("click:我知道了");
        for (String field : new String[]{"et_name=张三", "et_sh=91440300MA5TEST01", "et_address_b=深圳 0755-0000", "et_bank_name_b=示例银行",
                "et_bank_account_b=6222", "et_send_address=深圳", "et_send_person=张三", "et_send_phone_number=13800000001"}) {
            // Every field name shares the "activity_invoice_" prefix, so only the suffix and value
            // are listed.
            Start.act("type:activity_invoice_" + field);
        }
        Start.act("click:提交");
        // Between submit and confirm the server record goes back to invoIng, so the server refuses
        // the reissue and the form stays open with its message.
        invoice("inv2").addProperty("invoiceStatus", "invoIng");
        assertEquals(InvoiceActivity.class, Start.act("click:确定").getClass());
        assertEquals("只有已撤销的发票可以重开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteSavedTitlesAndAddresses() {
        revokedByServer("inv2", "1");
        openFromPush("inv2");
        Start.act("click:重开发票");
        assertEquals(CardOrganizerActivity.class, Start.act("click:@activity_invoice_iv_name").getClass());
        Start.act("click:编辑");
        // Edit mode relabels the right title button and exposes the delete icons.
        assertEquals("完成", ((android.widget.TextView) view("right_tv")).getText().toString());
        Start.act("click:@item_card_organizer_iv_delete");
        Start.act("click:确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the only saved title empties the list, shows the empty-history text and removes
        // record ii1 from the server.
        assertTrue(texts().contains("您还没有历史记录哦~"));
        assertEquals(null, backend.Server.record("invoiceTitles", "invoiceInfoId", "ii1"));
        Start.act("back");
        assertEquals(AddressesActivity.class, Start.act("click:@activity_invoice_iv_address").getClass());
        Start.act("click:编辑");
        Start.act("click:@item_card_organizer_iv_delete");
        Start.act("click:确定");
        assertEquals(null, backend.Server.record("consignees", "invoiceConsigneeId", "ic1"));
        assertFalse(texts().contains("广东省深圳市南山区科技园1号"));
    }

    @Test
    public void courierFormChecksTheNumberAndTheCompany() {
        openFromPush("inv2");
        Start.act("click:快递寄送");
        // The number is checked before the company, and neither failed submit stores expressNo on
        // the server.
        Start.act("click:提交");
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        Start.act("type:activity_express_et_no=SF1234567890");
        assertEquals(ExpressActivity.class, Start.act("click:提交").getClass());
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        assertFalse(invoice("inv2").has("expressNo"));
    }

    @Test
    public void theInvoicesStateDecidesTheActionsAndAnUnknownOneShowsTheServersAnswer() {
        // With canReBill "0", a revoked invoice shows neither reissue nor withdraw.
        revokedByServer("inv2", "0");
        openFromPush("inv2");
        assertTrue(texts().contains("已撤销"));
        assertFalse(texts().contains("重开发票"));
        assertFalse(texts().contains("撤回发票"));

        // An unknown id still opens the detail screen, which shows the server's not-found message
        // as a toast.
        assertEquals(InvoiceDetailActivity.class, Start.act("push:{\"linkUrl\":\"szbb://invoiceDetail?invoiceId=inv9\"}").getClass());
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
    }
}
