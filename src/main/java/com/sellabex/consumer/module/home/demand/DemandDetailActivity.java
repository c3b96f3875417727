/*
 * Loads one demand ticket by the "ticketId" bundle extra through the presenter and fills a
 * read-only detail screen from the returned OrdersAllBean. handleView routes presenter results by
 * request code. For the detail code, showOrder fills the texts and the status colours, then calls
 * showDevices and showImages and sets up the provider-mode row. The device list comes from a text
 * block parsed three lines per device into parallel lists shared with OrderDeviceAdapter. Images
 * come from a comma-separated URL string shown in a four-column grid.
 */
package com.sellabex.consumer.module.home.demand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.view.decoration.DividerItemDecoration;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.util.DrawableUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.OrderDeviceAdapter;
import com.sellabex.consumer.module.adapter.ImageListAdapter;
import com.sellabex.consumer.view.NestRecyclerView;

import java.util.ArrayList;

public class DemandDetailActivity extends DCBaseActivity {
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.service_status_tv)
    TextView serviceStatusTv;
    @BindView(R.id.service_content_tv)
    TextView serviceContentTv;
    @BindView(R.id.service_content_ed)
    TextView serviceContentEd;
    @BindView(R.id.service_content_ll)
    LinearLayout serviceContentLl;
    @BindView(R.id.service_require_tv)
    TextView serviceRequireTv;
    @BindView(R.id.service_require_ed)
    TextView serviceRequireEd;
    @BindView(R.id.service_require_ll)
    LinearLayout serviceRequireLl;
    @BindView(R.id.service_skill_tv)
    TextView serviceSkillTv;
    @BindView(R.id.devices_empty_tv)
    TextView devicesEmptyTv;
    @BindView(R.id.devices_head_ll)
    LinearLayout devicesHeadLl;
    @BindView(R.id.devices_rv)
    NestRecyclerView devicesRv;
    @BindView(R.id.service_devices_ll)
    LinearLayout serviceDevicesLl;
    @BindView(R.id.service_region_tv)
    TextView serviceRegionTv;
    @BindView(R.id.service_location_ll)
    LinearLayout serviceLocationLl;
    @BindView(R.id.service_price_tv)
    TextView servicePriceTv;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;
    @BindView(R.id.service_start_time_tv)
    TextView serviceStartTimeTv;
    @BindView(R.id.service_release_time_tv)
    TextView serviceReleaseTimeTv;
    @BindView(R.id.service_provider_tv)
    TextView serviceProviderTv;
    @BindView(R.id.provider_ll)
    LinearLayout serviceProviderLl;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.image_Ll)
    LinearLayout imageLl;
    @BindView(R.id.all_title)
    TextView allTitleName;
    private OrdersAllBean order;
    private String ticketId;
    /**
     * Request codes tag presenter calls so handleView can tell which response arrived; 20 is the
     * detail load and 201 shows a sign-up toast and closes.
     */
    private final int loadDetailCode = 20;
    private final int signUpCode = 201;

    public DemandDetailActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("需求详情");
        ticketId = getBundleExtras().getString("ticketId");
        // The response comes back later through handleView with loadDetailCode.
        getPresenter().requestTicketDetail(loadDetailCode, ticketId);
    }

    @OnClick({R.id.backTo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
        }
    }

    @Override
    public void handleView(int requestCode, Object bean) {
        super.handleView(requestCode, bean);
        switch (requestCode) {
            case loadDetailCode:
                // The bean for this code is assumed to be an OrdersAllBean; any other type would
                // fail this cast.
                order = (OrdersAllBean) bean;
                showOrder();
                break;
            case signUpCode:
                MessageUtils.showToast(context, "报名成功");
                finish();
                break;
        }
    }

    private void showOrder() {
        serviceTypeTv.setText(order.getServiceType());
        int typeIcon = order.getServiceTypeDrawableId();
        // A negative drawable id means the order has no type icon, so the type label is hidden
        // entirely instead of shown without one.
        if (typeIcon < 0) {
            serviceTypeTv.setVisibility(View.GONE);
        } else {
            serviceTypeTv.setVisibility(View.VISIBLE);
            com.telvavio.baselib.util.DrawableUtils.setCompoundDrawable(serviceTypeTv, typeIcon, 0);
        }
        serviceRequireEd.setText(order.getServiceContent());
        serviceSkillTv.setText(order.getServiceCategoroy());
        serviceRegionTv.setText(order.getServiceLocation());
        servicePriceTv.setText(order.getTotalprice());
        serviceStartTimeTv.setText(order.getServiceDate());
        //开始时间
        serviceStartTimeTv.setText(order.getServiceDate());
        //发布时间
        serviceReleaseTimeTv.setText(order.getCreatDate());
        //状态
        DrawableUtils.tintBackground(serviceStatusTv, order.getStatusBgColor());
        serviceStatusTv.setTextColor(order.getStatusTextColor());
        serviceStatusTv.setText(order.getShowStatus());

        //设备
        showDevices();

        //图片
        showImages();


        //服务商模式
        String engineerType = order.getAcceptEngineerType();
        // A switch on a String throws NullPointerException for null, so engineerType must be
        // non-null. "0" means individual, "1" means team, and any other value hides the provider
        // row and its text.
        switch (engineerType) {
            case "0":
                serviceProviderTv.setText(buildLabel("个人  个人工程师可投标"));
                com.telvavio.baselib.util.DrawableUtils.setCompoundDrawable(serviceProviderTv, R.drawable.icon_person, 0);
                break;
            case "1":
                serviceProviderTv.setText(buildLabel("团队  多人的团队或公司可投标"));
                com.telvavio.baselib.util.DrawableUtils.setCompoundDrawable(serviceProviderTv, R.drawable.icon_group, 0);
                break;
            default:
                serviceProviderTv.setVisibility(View.GONE);
                serviceProviderLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Styles only the first two characters with 14dp size and the font_3 colour, e.g. in "团队
     * 多人的团队或公司可投标" just "团队" is styled. Content shorter than two characters would make setSpan
     * throw.
     */
    private SpannableStringBuilder buildLabel(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //add size
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        builder.setSpan(sizeSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //add color
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColorValue(context, R.color.font_3));
        builder.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void showImages() {
        String imagesUrl = order.getOrderPhoto();
        if (!TextUtils.isEmpty(imagesUrl)) {
            // String.split drops trailing empty strings, so an input of "," yields a zero-length
            // array, which the check below treats as no images.
            String[] urls = imagesUrl.split(",");
            if (0 == urls.length) {
                imageLl.setVisibility(View.GONE);
                imageRv.setVisibility(View.GONE);
            } else {
                // Each image URL becomes one cell in a four-column grid with margin_13 spacing.
                imageRv.setLayoutManager(new GridLayoutManager(this, 4));
                DividerItemDecoration decoration = new DividerItemDecoration(this, R.dimen.margin_13, 0);
                imageRv.addItemDecoration(decoration);
                ImageListAdapter imgAdapter = new ImageListAdapter(this);
                imgAdapter.setUrls(urls);
                imageRv.setAdapter(imgAdapter);

                imageLl.setVisibility(View.VISIBLE);
                imageRv.setVisibility(View.VISIBLE);
            }
        } else {
            imageLl.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
        }
    }

    /**
     * Parallel lists filled by parseDevices; the adapter is built on these same instances, so
     * appending to them and notifying is how rows appear.
     */
    private ArrayList<String> deviceNames = new ArrayList<>();
    private ArrayList<String> deviceTypes = new ArrayList<>();
    private ArrayList<String> deviceCounts = new ArrayList<>();
    private OrderDeviceAdapter deviceAdapter;

    private void showDevices() {
        //设备列表
        String devices = order.getDevicesJson();
        if (!TextUtils.isEmpty(devices)) {
            serviceDevicesLl.setVisibility(View.VISIBLE);
            serviceRequireTv.setText("服务内容和要求");
            //设备
            deviceAdapter = new OrderDeviceAdapter(deviceNames, deviceTypes, deviceCounts);
            LineItemDecoration decoration = new LineItemDecoration(LinearLayoutManager.VERTICAL, ColorUtils.getColorValue(this, R.color.line));
            decoration.setDrawLast(true);
            devicesRv.addItemDecoration(decoration);
            devicesRv.setLayoutManager(new LinearLayoutManager(this));
            devicesRv.setAdapter(deviceAdapter);
            parseDevices(devices);
        } else {
            serviceDevicesLl.setVisibility(View.GONE);
        }
        // The location row shows only when the order has a non-empty service location.
        if (!TextUtils.isEmpty(order.getServiceLocation())) {
            serviceLocationLl.setVisibility(View.VISIBLE);
        } else {
            serviceLocationLl.setVisibility(View.GONE);
        }
        // This branch runs after the device block and sets the final label text. Training orders
        // get the "培训要求" label and show the train-content block; other orders hide it.
        if (order.isPeiXun()) {
            serviceRequireTv.setText("培训要求");
            serviceContentLl.setVisibility(View.VISIBLE);
            serviceContentEd.setVisibility(View.VISIBLE);
            serviceContentEd.setText(order.getTrainContent());
        } else {
            serviceRequireTv.setText("服务内容和要求");
            serviceContentLl.setVisibility(View.GONE);
            serviceContentEd.setVisibility(View.GONE);
        }

    }

    private void parseDevices(String deviceJson) {
        if (TextUtils.isEmpty(deviceJson)) {
            serviceDevicesLl.setVisibility(View.GONE);
        } else {
            serviceDevicesLl.setVisibility(View.VISIBLE);
            // The text is split on newlines and read in groups of three lines: name, type, count.
            // Lines past the last full group are ignored, e.g. 7 lines give 2 devices.
            String[] infos = deviceJson.split("\\n");
            for (int i = 0; i < infos.length / 3; i++) {
                // Each value is the text after the first colon, e.g. "品牌:ABC" gives "ABC".
                deviceNames.add(infos[i * 3].substring(findValueStart(infos[i * 3])));
                deviceTypes.add(infos[i * 3 + 1].substring(findValueStart(infos[i * 3 + 1])));
                deviceCounts.add(infos[i * 3 + 2].substring(findValueStart(infos[i * 3 + 2])));
                // get(i) matches the entry just added only while the lists were empty before this
                // loop.
                LogUtils.error("===设备信息==>" + deviceNames.get(i) + "::" + deviceTypes.get(i) + "::" + deviceCounts.get(i));
            }
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks for an ASCII ':' first, then the full-width '：'. With neither, indexOf gives -1 and
     * the result is 0, so the whole line is kept. For example, "型号：X1" gives 3 and the value "X1".
     */
    private int findValueStart(String deviceJson) {
        int position = deviceJson.indexOf(":");
        if (position < 0) position = deviceJson.indexOf("：");
        return position + 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
