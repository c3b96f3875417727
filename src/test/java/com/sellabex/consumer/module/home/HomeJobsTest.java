/*
 * Robolectric tests of the home feed, demand search and detail, the two-step demand publishing
 * form and the service address screens. They are driven through Start's action strings and checked
 * against visible texts, toasts and backend.Server records. Each test starts from
 * AppState.returningUser() and a login. The logIn helper also asserts that MainActivity is
 * reached, and toNextStep reuses the first publishing step for the address tests. Several tests
 * edit server records mid-flow, such as clearing a name or unsetting a default address, to steer
 * which check the app hits next.
 */
package com.sellabex.consumer.module.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sellabex.consumer.AppState;
import com.sellabex.consumer.Start;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.home.demand.DemandDetailActivity;
import com.sellabex.consumer.module.home.demand.NextPublishActivity;
import com.sellabex.consumer.module.home.demand.PublishDemandActivity;
import com.sellabex.consumer.module.home.demand.SearchDemandActivity;
import com.sellabex.consumer.module.home.demand.address.AddAddressActivity;
import com.sellabex.consumer.module.home.demand.address.ManageAddressActivity;
import com.sellabex.consumer.module.home.demand.address.SelectAddressActivity;
import com.sellabex.consumer.module.home.demand.address.SelectMapLocationActivity;
import com.sellabex.consumer.module.mine.UserInfoActivity;
import com.sellabex.consumer.module.photo.BigPhotoActivity;
import com.sellabex.consumer.module.web.H5WebActivity;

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

/** Jobs B and C: home feed, public demands, search, publishing a demand; picking, adding and managing service addresses. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Application context, used to read the string resources that some validation toasts come
     * from.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppState.returningUser();
    }

    private void logIn(String phone, String password) {
        // Fails at once if the login does not land on MainActivity, so a test never continues from
        // the wrong screen.
        assertEquals(MainActivity.class, AppState.logIn(phone, password).getClass());
    }

    private static List<String> texts() {
        return Start.texts(Start.current());
    }

    private static String toast() {
        // Returns the most recent toast shown so far, so an action that shows no toast leaves the
        // previous text in place.
        return ShadowToast.getTextOfLatestToast();
    }

    /** First step of publishing an installation demand with its tech direction and text; ends on the second step. */
    private void toNextStep() {
        logIn("13800000001", "test1234");
        // Tapping a home service type opens PublishDemandActivity with that type already set, so
        // only the two-level tech direction and the text are needed before the next step.
        assertEquals(PublishDemandActivity.class, Start.act("click:安装调试").getClass());
        Start.act("click:@select_skill_ll");
        Start.act("click:网络设备");
        Start.act("click:交换机");
        Start.act("type:service_require_ed=安装两台交换机");
        assertEquals(NextPublishActivity.class, Start.act("click:下一步").getClass());
    }

    @Test
    public void homeFeedShowsBannersNewestTechniciansAndDemands() {
        logIn("13800000001", "test1234");
        List<String> home = texts();
        assertTrue(home.contains("北京 服务器故障处理 800元"));
        assertTrue(home.contains("李工"));
        assertTrue(home.contains("新办公室 4 台交换机安装与配置"));
        // The banner and the first feed entry both open H5WebActivity, while a demand entry opens
        // DemandDetailActivity.
        assertEquals(H5WebActivity.class, Start.act("click:@home_banner").getClass());
        Start.act("back");
        assertEquals(H5WebActivity.class, Start.act("click:北京 服务器故障处理 800元").getClass());
        Start.act("back");
        assertEquals(DemandDetailActivity.class, Start.act("click:新办公室 4 台交换机安装与配置").getClass());
    }

    @Test
    public void publicDemandShowsItsDetailsAndPhotos() {
        logIn("13800000001", "test1234");
        // This demand is reached through search rather than the feed.
        Start.act("click:@search_tv");
        Start.act("type:search_ed=服务器");
        Start.act("click:搜索");
        assertEquals(DemandDetailActivity.class, Start.act("click:服务器无法开机，需要上门检修").getClass());
        List<String> detail = texts();
        for (String shown : new String[]{"故障处理", "报名中", "戴尔", "R740", "1", "北京市海淀区", "800", "2025-07-10", "图片"}) {
            // Each expected text doubles as the assertion message, so a failure names the missing
            // field.
            assertTrue(shown, detail.contains(shown));
        }
        assertFalse(detail.contains("暂无设备"));
        RecyclerView images = Start.current().findViewById(com.sellabex.consumer.R.id.image_rv);
        // Clicking the first image in image_rv opens BigPhotoActivity.
        images.getChildAt(0).performClick();
        assertEquals(BigPhotoActivity.class, Start.settle().getClass());
    }

    @Test
    public void searchByKeywordRemembersItAndFilters() {
        logIn("13800000001", "test1234");
        assertEquals(SearchDemandActivity.class, Start.act("click:@search_tv").getClass());
        Start.act("type:search_ed=交换机");
        Start.act("click:搜索");
        assertTrue(texts().contains("新办公室 4 台交换机安装与配置"));
        assertFalse(texts().contains("服务器无法开机，需要上门检修"));
        // After back and reopening search, the keyword appears as history, and tapping it reruns
        // the same search.
        Start.act("back");
        Start.act("click:@search_tv");
        assertTrue(texts().contains("交换机"));
        Start.act("click:交换机");
        assertTrue(texts().contains("新办公室 4 台交换机安装与配置"));

        // A province keyword also matches the installation demand; the type filter then narrows
        // results to fault handling and hides it, and the time filter writes its choice into
        // time_type_rb's label.
        Start.act("type:search_ed=广东");
        Start.act("click:搜索");
        assertTrue(texts().contains("新办公室 4 台交换机安装与配置"));
        Start.act("click:@all_type_rb");
        Start.act("click:故障处理");
        assertTrue(texts().contains("故障处理"));
        assertFalse(texts().contains("新办公室 4 台交换机安装与配置"));
        Start.act("click:@all_type_rb");
        Start.act("click:安装调试");
        assertTrue(texts().contains("新办公室 4 台交换机安装与配置"));
        Start.act("click:@time_type_rb");
        Start.act("click:最近一天");
        assertEquals("最近一天", ((TextView) Start.current().findViewById(com.sellabex.consumer.R.id.time_type_rb)).getText().toString());
    }

    @Test
    public void searchByACityFindsTheDemandsOfItsDistricts() {
        logIn("13800000001", "test1234");
        Start.act("click:@search_tv");
        // An empty search lists everything, and picking province then city keeps only demands in
        // that city's districts.
        Start.act("click:搜索");
        Start.act("click:@location_type_rb");
        Start.act("click:广东省");
        Start.act("click:深圳市");
        assertTrue(texts().contains("新办公室 4 台交换机安装与配置"));
        assertFalse(texts().contains("服务器无法开机，需要上门检修"));
    }

    @Test
    public void publishADemandWithDevicesFromAServiceType() {
        logIn("13800000001", "test1234");
        Start.act("click:安装调试");
        Start.act("click:@select_skill_ll");
        Start.act("click:网络设备");
        assertEquals(PublishDemandActivity.class, Start.act("click:交换机").getClass());
        // The device form adds a brand, model and count, and the model shows on the form after
        // saving.
        Start.act("click:@devices_ll");
        Start.act("type:brand_ed=华为");
        Start.act("type:type_ed=S5700");
        Start.act("type:num_ed=2");
        Start.act("click:保存");
        assertTrue(texts().contains("S5700"));
        // The voice-input dialog fills the service content from its text field once sure_btn is
        // pressed.
        Start.act("click:@voice_input_tv");
        Start.act("type:voice_content_tv=安装两台交换机");
        Start.act("click:@sure_btn");
        Start.act("click:下一步");
        // The second step opens with the default address already filled.
        assertTrue(texts().contains("广东省深圳市南山区科技园1号"));
        Start.act("click:现场服务");
        Start.act("click:@service_start_time_tv");
        Start.act("click:确定");
        Start.act("click:@service_price_tv");
        Start.act("type:price_ed=1000");
        Start.act("click:确定");
        // A budget of 1000 is shown as 1050.00 on the form, while the stored totalprice stays
        // 1000.00.
        assertTrue(texts().contains("1050.00"));
        Start.act("click:@is_urgent_cbx");
        Start.act("click:团队  多人的团队或公司可投标");
        assertEquals(MainActivity.class, Start.act("click:发布").getClass());
        assertEquals("发布需求成功", toast());
        // The first order published in a test gets ticketId T1001; its fields record the category
        // path, content, device text, city code, urgency and team bidding.
        JsonObject order = backend.Server.record("orders", "ticketId", "T1001");
        assertEquals("网络设备>交换机", order.get("serviceCategory").getAsString());
        assertEquals("安装两台交换机", order.get("serviceContent").getAsString());
        assertTrue(order.get("supplementJson").getAsString().contains("设备型号:S5700"));
        assertEquals("440305", order.get("cityCode").getAsString());
        assertEquals("1", order.get("isEmergent").getAsString());
        assertEquals("1", order.get("acceptEngineerType").getAsString());
        assertEquals("1000.00", order.get("totalprice").getAsString());
        ((SmartRefreshLayout) Start.current().findViewById(com.sellabex.consumer.R.id.refresh_layout)).autoRefresh();
        assertTrue(Start.texts(Start.settle()).contains("安装两台交换机"));
    }

    @Test
    public void publishingChecksEachFieldInTurn() {
        logIn("13800000001", "test1234");
        Start.act("click:发布");
        // Opening the form from person_tv leaves the type unset, so every check runs in turn.
        assertEquals(PublishDemandActivity.class, Start.act("click:@person_tv").getClass());
        Start.act("click:下一步");
        assertEquals("请选择需求类型", toast());
        Start.act("click:@type_tv");
        Start.act("click:确定");
        assertTrue(texts().contains("故障处理"));
        Start.act("click:下一步");
        assertEquals("请选择技术方向", toast());
        Start.act("click:@devices_ll");
        // Saving an empty device form is refused, and back returns to the main form.
        Start.act("click:保存");
        assertEquals("请保证每个必填项都填写完整!", toast());
        Start.act("back");
        Start.act("click:@select_skill_ll");
        Start.act("click:服务器");
        Start.act("click:x86服务器");
        Start.act("click:下一步");
        assertEquals(context.getString(com.sellabex.consumer.R.string.serviceRequireNot), toast());
        Start.act("type:service_require_ed=机房巡检");
        // Unsetting a1 as default before the next step leaves the second step without an address,
        // which makes the address check the last one to fail.
        backend.Server.record("addresses", "addressId", "a1").addProperty("isDefault", "0");
        assertEquals(NextPublishActivity.class, Start.act("click:下一步").getClass());

        Start.act("click:发布");
        assertEquals(context.getString(com.sellabex.consumer.R.string.serviceWaysNot), toast());
        Start.act("click:现场服务");
        Start.act("click:发布");
        assertEquals(context.getString(com.sellabex.consumer.R.string.serviceTimeIsNot), toast());
        Start.act("click:@service_start_time_tv");
        Start.act("click:确定");
        Start.act("click:发布");
        assertEquals("请填写预算金额", toast());
        Start.act("click:@service_price_tv");
        Start.act("type:price_ed=300");
        Start.act("click:确定");
        Start.act("click:发布");
        assertEquals("请选择服务地点", toast());
        // Remote service skips the address check, so publishing succeeds and the order stores
        // isRemote "1".
        Start.act("click:远程服务");
        Start.act("click:发布");
        assertEquals("发布需求成功", toast());
        assertEquals("1", backend.Server.record("orders", "ticketId", "T1001").get("isRemote").getAsString());
    }

    @Test
    public void incompleteProfileCannotPublish() {
        // The second account's profile is incomplete, so publishing is stopped before the form
        // opens.
        logIn("13800000002", "test5678");
        Start.act("click:发布");
        assertTrue(Start.texts(Start.dialog().getWindow().getDecorView()).contains("信息未完善"));
        assertEquals(UserInfoActivity.class, Start.act("click:去完善").getClass());
    }

    @Test
    public void serverRefusingThePublishSendsToTheProfile() {
        toNextStep();
        // fullName is cleared on the server after login, so the form passes its own checks and the
        // server refuses the publish; no order is created.
        backend.Server.record("users", "userId", "u1").addProperty("fullName", "");
        Start.act("click:远程服务");
        Start.act("click:@service_start_time_tv");
        Start.act("click:确定");
        Start.act("click:@service_price_tv");
        Start.act("type:price_ed=300");
        Start.act("click:确定");
        Start.act("click:发布");
        List<String> dialog = Start.texts(Start.dialog().getWindow().getDecorView());
        assertTrue(dialog.contains("发布需求前请先完善昵称和实名认证信息"));
        assertEquals(UserInfoActivity.class, Start.act("click:去完善").getClass());
        assertNull(backend.Server.record("orders", "ticketId", "T1001"));
    }

    @Test
    public void pickAnotherServiceAddress() {
        toNextStep();
        assertEquals(SelectAddressActivity.class, Start.act("click:@select_address_ll").getClass());
        // Confirming without a selection is refused, and picking a row and confirming returns that
        // address to the second step.
        Start.act("click:确定");
        assertEquals("您还没有选择地址哦~", toast());
        Start.act("click:广东省广州市天河区体育西路3号");
        assertEquals(NextPublishActivity.class, Start.act("click:确定").getClass());
        assertTrue(texts().contains("广东省广州市天河区体育西路3号"));
        assertFalse(texts().contains("广东省深圳市南山区科技园1号"));
    }

    @Test
    public void addAnAddressWithAMapPin() {
        toNextStep();
        Start.act("click:@select_address_ll");
        Start.act("click:管理地址");
        assertEquals(AddAddressActivity.class, Start.act("click:新增地址").getClass());
        Start.act("click:@save_tv");
        // Checks run region first, then detail; the region picker's default choice is Beijing's
        // Dongcheng district.
        assertEquals("请填省市", toast());
        Start.act("click:@province_tv");
        Start.act("click:确定");
        assertTrue(texts().contains("北京市/北京市/东城区"));
        Start.act("click:@save_tv");
        assertEquals("请填写详细地址", toast());
        Start.act("type:full_addr_ed=长安街国家大剧院");
        assertEquals(SelectMapLocationActivity.class, Start.act("click:@location_ll").getClass());
        // Picking a map result returns to the form marked as located, and saving then stores the
        // city code and latitude.
        assertEquals(AddAddressActivity.class, Start.act("click:国家大剧院").getClass());
        assertTrue(texts().contains("已获取"));
        assertEquals(ManageAddressActivity.class, Start.act("click:@save_tv").getClass());
        assertEquals("保存地址成功", toast());
        assertTrue(texts().contains("长安街国家大剧院"));
        JsonObject saved = backend.Server.record("addresses", "fullAddress", "长安街国家大剧院");
        assertEquals("110101", saved.get("cityCode").getAsString());
        assertEquals("39.9035", saved.get("latitude").getAsString());
    }

    @Test
    public void manageAddressesSetDefaultEditAndDelete() {
        toNextStep();
        Start.act("click:@select_address_ll");
        assertEquals(ManageAddressActivity.class, Start.act("click:管理地址").getClass());
        Start.act("click:设为默认");
        assertEquals("设置成功", toast());
        // Setting a2 as default clears a1's flag, so only one address holds isDefault "1".
        assertEquals("1", backend.Server.record("addresses", "addressId", "a2").get("isDefault").getAsString());
        assertEquals("0", backend.Server.record("addresses", "addressId", "a1").get("isDefault").getAsString());

        assertEquals(AddAddressActivity.class, Start.act("click:编辑").getClass());
        Start.act("type:full_addr_ed=广东省深圳市南山区科技园2号");
        assertEquals(ManageAddressActivity.class, Start.act("click:@save_tv").getClass());
        assertEquals("广东省深圳市南山区科技园2号", backend.Server.record("addresses", "addressId", "a1").get("fullAddress").getAsString());
        assertTrue(texts().contains("广东省深圳市南山区科技园2号"));

        // Cancel keeps the address; confirm deletes a1, and a second delete removes the remaining
        // address.
        Start.act("click:删除");
        Start.act("click:取消");
        assertTrue(texts().contains("广东省深圳市南山区科技园2号"));
        Start.act("click:删除");
        Start.act("click:确定");
        assertNull(backend.Server.record("addresses", "addressId", "a1"));
        assertFalse(texts().contains("广东省深圳市南山区科技园2号"));
        Start.act("click:删除");
        Start.act("click:确定");
        assertFalse(texts().contains("广东省广州市天河区体育西路3号"));
        Start.act("back");
        assertFalse(texts().contains("广东省广州市天河区体育西路3号"));
        // Going back through the address screens, the second step no longer shows the deleted
        // default address.
        assertEquals(NextPublishActivity.class, Start.act("back").getClass());
        assertFalse(texts().contains("广东省深圳市南山区科技园1号"));
    }
}
