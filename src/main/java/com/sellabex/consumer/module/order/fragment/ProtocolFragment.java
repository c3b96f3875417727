package com.sellabex.consumer.module.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.decoration.DividerItemDecoration;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.ProtocolFeeBean;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.bean.orders.AccountBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.orders.PlanBean;
import com.sellabex.consumer.bean.request.order.ConfirmOrNotProtocolRequest;
import com.sellabex.consumer.bean.request.order.SubmitProtocolRequest;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.ImageListAdapter;
import com.sellabex.consumer.module.adapter.OrderDeviceAdapter;
import com.sellabex.consumer.module.home.demand.AddDevicesListActivity;
import com.sellabex.consumer.module.home.demand.address.SelectAddressActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.sellabex.consumer.view.DashedLineView;
import com.sellabex.consumer.view.NestRecyclerView;
import com.sellabex.consumer.view.picker.DatePicker;
import com.sellabex.consumer.view.picker.OnPickerSelectedListener;
import com.sellabex.consumer.view.picker.QualityPeriodPicker;
import com.sellabex.consumer.view.dialog.CommonDialog;
import com.sellabex.consumer.view.dialog.EditPriceDialog;

import java.util.ArrayList;

/**
 * 协议Fragment：查看、确认、拒绝或重新提交协议
 */

public class ProtocolFragment extends OrderDetailBaseFragment {


    @BindView(R.id.service_ways_rg)
    RadioGroup serviceWaysRg;
    @BindView(R.id.service_remote_rb)
    RadioButton serviceRemoteRb;
    @BindView(R.id.service_local_rb)
    RadioButton serviceLocalRb;

    @BindView(R.id.root_sc)
    NestedScrollView scrollView;

    @BindView(R.id.service_content_ed)
    EditText serviceContentEd;
    @BindView(R.id.service_require_ed)
    EditText serviceRequireEd;
    @BindView(R.id.service_quality_tv)
    TextView serviceQualityTv;
    @BindView(R.id.devices_arrow_iv)
    ImageView devicesArrowIv;
    @BindView(R.id.service_region_tv)
    TextView serviceRegionTv;
    @BindView(R.id.service_detail_address_tv)
    TextView serviceDetailAddressTv;
    @BindView(R.id.start_time_tips_tv)
    TextView startTimeTipsTv;

    @BindView(R.id.service_start_time_tv)
    TextView serviceStartTimeTv;
    @BindView(R.id.service_price_tv)
    TextView servicePriceEd;
    @BindView(R.id.look_protocol_cbx)
    CheckBox lookProtocolCbx;
    @BindView(R.id.location_tips_tv)
    TextView locationTipsTv;
    @BindView(R.id.service_devices_ll)
    LinearLayout serviceDevicesLl;
    @BindView(R.id.service_location_ll)
    LinearLayout serviceLocationLl;
    @BindView(R.id.service_quality_ll)
    LinearLayout serviceQualityLl;
    @BindView(R.id.devices_rv)
    NestRecyclerView devicesRv;
    @BindView(R.id.attachment_rv)
    RecyclerView attachmentRv;
    @BindView(R.id.attachment_tv)
    TextView attachmentTv;
    private OrderDeviceAdapter deviceAdapter;
    /**
     * brands, types and amounts are parallel lists, so index i in each describes the same device.
     * parseDevices, onActivityResult and submit all rely on the three having equal size.
     */
    private ArrayList<String> brands = new ArrayList<>();
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<String> amounts = new ArrayList<>();


    @BindView(R.id.service_content_tv)
    TextView serviceContentTv;
    @BindView(R.id.service_require_tv)
    TextView serviceRequireTv;

    @BindView(R.id.confirm_protocol_tv)
    TextView confirmProtocolTv;
    @BindView(R.id.refuse_protocol_tv)
    TextView refuseProtocolTv;
    @BindView(R.id.submit_confirm_tv)
    TextView submitConfirmTv;
    @BindView(R.id.service_content_ll)
    LinearLayout serviceContentLl;
    @BindView(R.id.devices_head_ll)
    LinearLayout devicesHeadLl;
    @BindView(R.id.devices_empty_tv)
    TextView devicesEmptyTv;

    @BindView(R.id.remote_ll)
    LinearLayout remoteLl;
    @BindView(R.id.local_ll)
    LinearLayout localLl;
    @BindView(R.id.ser_ways_dash)
    DashedLineView serWaysDash;

    @BindView(R.id.look_protocol_tv)
    Button lookProtocolTv;
    @BindView(R.id.look_work_tips_tv)
    TextView lookWorkTipsTv;
    @BindView(R.id.look_work_tips_ll)
    LinearLayout lookWorkTipsLl;

    //支付
    @BindView(R.id.pay_price_tv)
    TextView payPriceTv;
    @BindView(R.id.pay_tips_tv)
    TextView payTipsTv;

    @BindView(R.id.root_Ll)
    LinearLayout rootLl;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;

    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.image_Ll)
    LinearLayout imageLl;
    private EditPriceDialog priceDialog;
    private QualityPeriodPicker qualityPicker;
    private DatePicker startTimePicker;
    /**
     * Request codes matched in onActivityResult. They must differ from each other.
     */
    private final int deviceRequestCode = 20;
    private final int addressRequestCode = 201;

    private String cityCode;
    private boolean onlyLook;//只查看，不可编辑
    private AccountBean signAccount;
    /**
     * These values are switch labels in handleView and also the "what" code passed to the
     * presenter. Together with webRequestCode and feeRequestCode they must stay distinct.
     * confirmType and rejectType are also sent as the isConfirmOrder text, so they must stay 1 and
     * 0.
     */
    private final int confirmType = 1;//确认协议
    private final int rejectType = 0;//拒绝协议
    private final int submitType = 2;//提交协议
    private final int webRequestCode=22;
    private final int feeRequestCode=12;

    /**
     * The fragment must be created here, because onAttach reads "isOnlyLook" from the arguments
     * set below. The key names in both places must match.
     */
    public static ProtocolFragment newInstance(OrdersAllBean detailBean, boolean onlyLook) {

        Bundle args = createArguments(detailBean);
        args.putBoolean("isOnlyLook", onlyLook);
        ProtocolFragment fragment = new ProtocolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_protocol_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is only known to be non-null when the fragment was built through
        // newInstance.
        onlyLook = getArguments().getBoolean("isOnlyLook");
    }

    @Override
    public void initData() {
        refreshViews();

    }

    @OnClick({R.id.confirm_protocol_tv,
            R.id.refuse_protocol_tv,
            R.id.service_quality_ll,
            R.id.local_ll,
            R.id.submit_confirm_tv,
            R.id.service_start_time_tv,
            R.id.service_location_ll,
            R.id.service_devices_ll,
            R.id.remote_ll,
            R.id.price_ll,
            R.id.look_protocol_tv,
            R.id.look_work_tips_tv,
            R.id.service_price_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_protocol_tv:
                Intent intent = new Intent(getContext(), StaticWebActivity.class);
                intent.putExtra("WEBVIEW_TAG", "service_protocal");
                intent.putExtra("ticketId", detailBean.getTicketId());
                startActivity(intent);
                break;
            case R.id.price_ll:
            case R.id.service_price_tv:
                KeyboardUtils.scrollOnKeyboardShow(scrollView, serviceLocationLl);

                // The dialog is created once and reused. Each chosen price updates the field and
                // requests a fresh fee, and handleView applies the result under feeRequestCode.
                if (priceDialog == null) {
                    priceDialog = new EditPriceDialog(getActivity(), new ItemListener() {
                        @Override
                        public void onItemClick(Object o) {
                            onPriceSet((String) o);
                        }

                        public void onPriceSet(String price) {
                            servicePriceEd.setText(price);
                            refreshFee(price);//设置服务费
                        }
                    });
                }
                priceDialog.show();
                break;
            case R.id.confirm_protocol_tv:
                showConfirmDialog(getString(R.string.sure_protocol), confirmType);
                break;
            // Preview path. submit(false) skips the input checks and sends the plan to
            // previewWorkNote. The web page opens from handleView once the response arrives.
            case R.id.look_work_tips_tv:
                submit(false);
                break;
            case R.id.refuse_protocol_tv:
                showConfirmDialog(getString(R.string.reject_protocol), rejectType);
                break;
            case R.id.service_devices_ll:
                //跳转到设备列表
                Intent intentDevice = new Intent(view.getContext(), AddDevicesListActivity.class);
                intentDevice.putStringArrayListExtra("brand", brands);
                intentDevice.putStringArrayListExtra("type", types);
                intentDevice.putStringArrayListExtra("amount", amounts);
                startActivityForResult(intentDevice, deviceRequestCode);
                break;
            // Both buttons are set explicitly so that exactly one of the two is checked after a
            // tap.
            case R.id.remote_ll:
                serviceRemoteRb.setChecked(true);
                serviceLocalRb.setChecked(false);
                break;
            case R.id.local_ll:
                serviceRemoteRb.setChecked(false);
                serviceLocalRb.setChecked(true);
                break;
            case R.id.service_location_ll:
                goToWithBundleForResult(SelectAddressActivity.class, new Bundle(), addressRequestCode);
                break;
            case R.id.service_quality_ll:
                KeyboardUtils.hideKeyboard(getActivity());

                if (qualityPicker == null) {
                    qualityPicker = new QualityPeriodPicker(getActivity(), new OnPickerSelectedListener() {
                        @Override
                        public void onPickerSelected(String text, String value) {
                            // The picker's text and value are joined as shown, and submit sends
                            // that text unchanged through setGuaranteePoried.
                            serviceQualityTv.setText(text + value);
                        }
                    });
                }
                qualityPicker.show();
                break;
            case R.id.service_start_time_tv:
                KeyboardUtils.hideKeyboard(getActivity());
                if (startTimePicker == null) {
                    startTimePicker = new DatePicker(getActivity(), new OnPickerSelectedListener() {
                        @Override
                        public void onPickerSelected(String text, String value) {
                            serviceStartTimeTv.setText(text);
                        }
                    });
                }
                startTimePicker.show();
                break;
            case R.id.submit_confirm_tv:

                submit(true);

                break;
            default:
        }
    }

    /**
     * 设置服务费
     */
    private void refreshFee(String price) {

        getPresenter().requestCalculateFee(feeRequestCode, price);
    }


    private void refreshViews() {
        // showConfirmState makes the confirm and refuse buttons visible, so hiding them must come
        // after it.
        if (onlyLook) {//只查看，不可编辑
            showConfirmState();
            confirmProtocolTv.setVisibility(View.GONE);
            refuseProtocolTv.setVisibility(View.GONE);
            lookWorkTipsLl.setVisibility(View.GONE);
            lookProtocolTv.setVisibility(View.VISIBLE);
        } else {
            lookProtocolTv.setVisibility(View.GONE);
            lookWorkTipsLl.setVisibility(View.VISIBLE);
            // For order codes not listed here, the form and the action buttons keep their layout
            // defaults.
            switch (detailBean.getOrderCode()) {
                case "CON_CONFIRM_ORDER":
                    //待商家确认订单
                    showConfirmState();
                    break;
                case "ENROLLED"://订单已报名
                case "CON_ORDER_GENERATING":
                    showSubmitState();
                    break;
                default:
                    break;
            }
        }
        // The stored revenue is shown when present. Otherwise the order's total price is used.
        String pirce = detailBean.getRevenue();
        if (TextUtils.isEmpty(pirce)) {
            pirce = detailBean.getTotalprice();
        }
        //设置服务费
        servicePriceEd.setText(pirce);
        //确认支付
        payPriceTv.setText(detailBean.getNeedToPay());
        payTipsTv.setText("总计（含服务费" + detailBean.getFeeRate() + "）：");
        //填充
        fillSummary();
        initDevices();
        loadSignAccount();
        initImages();
        initListeners();
    }

    private void fillSummary() {
        // Without a saved plan, the fields come from the order itself, and the guarantee period is
        // left unfilled until it is picked. With a plan, every field, including the city code,
        // comes from the plan.
        PlanBean planBean = detailBean.getSummaryBean(detailBean.getPlan());
        if (planBean == null) {
            String serviceDemand = detailBean.getServiceContent();
            serviceRequireEd.setText(serviceDemand);//服务要求
            // Moves the cursor to the end of the text. Using 0 for null or empty text avoids
            // calling length() on null.
            serviceRequireEd.setSelection(TextUtils.isEmpty(serviceDemand) ? 0 : serviceDemand.length());

            serviceRegionTv.setText(detailBean.getServiceLocation());//'服务地点'
            serviceDetailAddressTv.setText(detailBean.getFullAddress());//'服务地点详细地址'
            serviceStartTimeTv.setText(detailBean.getServiceDate());//'服务开始时间'
            String trainContent = detailBean.getTrainContent();
            serviceContentEd.setText(trainContent);//培训内容;
            serviceContentEd.setSelection(TextUtils.isEmpty(trainContent) ? 0 : trainContent.length());

            cityCode = detailBean.getCityCode();
        } else {
            serviceRequireEd.setText(planBean.getRequirement());//服务要求
            String requirement = planBean.getRequirement();
            serviceRequireEd.setSelection(TextUtils.isEmpty(requirement) ? 0 : requirement.length());

            serviceRegionTv.setText(planBean.getRegion());//'服务地点'

            serviceDetailAddressTv.setText(planBean.getDetailAddress());//'服务地点'
            serviceStartTimeTv.setText(planBean.getServiceTime());//'服务开始时间'


            serviceQualityTv.setText(planBean.getGuaranteePoried());//'质保期'
            String supplement = planBean.getSupplement();
            serviceContentEd.setText(supplement);//培训内容;
            serviceContentEd.setSelection(TextUtils.isEmpty(supplement) ? 0 : supplement.length());
            cityCode = planBean.getCityCode();

        }

    }

    /**
     * 显示确认状态
     */
    private void showConfirmState() {
        setFormEnabled(false);//设置form不可编辑,仅view

        confirmProtocolTv.setVisibility(View.VISIBLE);
        refuseProtocolTv.setVisibility(View.VISIBLE);
        submitConfirmTv.setVisibility(View.GONE);
        // In the read-only state only the chosen service way is shown, and the other row is
        // hidden.
        boolean isRemote = detailBean.isRemote();
        serWaysDash.setVisibility(View.GONE);
        if (isRemote) {
            serviceRemoteRb.setChecked(true);
            remoteLl.setVisibility(View.VISIBLE);
            localLl.setVisibility(View.GONE);

        } else {
            serviceLocalRb.setChecked(true);
            remoteLl.setVisibility(View.GONE);
            localLl.setVisibility(View.VISIBLE);
        }
        lookWorkTipsTv.setText("确认协议即代表您已同意协议/工作说明书");
    }

    /**
     * 显示提交状态，表单可编辑
     */
    private void showSubmitState() {
        // Both ways stay visible here so the user can switch between them.
        serWaysDash.setVisibility(View.VISIBLE);
        setFormEnabled(true);//所有form可编辑
        confirmProtocolTv.setVisibility(View.GONE);
        refuseProtocolTv.setVisibility(View.GONE);
        submitConfirmTv.setVisibility(View.VISIBLE);

        serviceRemoteRb.setVisibility(View.VISIBLE);
        serviceLocalRb.setVisibility(View.VISIBLE);
        if (detailBean.isRemote()) {
            serviceRemoteRb.setChecked(true);
        } else {
            serviceLocalRb.setChecked(true);
        }
        serviceRemoteRb.setVisibility(View.VISIBLE);
        serviceLocalRb.setVisibility(View.VISIBLE);
        lookWorkTipsTv.setText("提交即代表您同意协议/工作说明书");
    }

    /**
     * 设置是否可编辑
     *
     * @param enable
     */
    private void setFormEnabled(boolean enable) {
        serviceContentEd.setEnabled(enable);//培训内容
        serviceRequireEd.setEnabled(enable);//服务要求
        serviceQualityTv.setEnabled(enable);//质保期
        serviceDevicesLl.setEnabled(enable);//培训设备
        serviceLocationLl.setEnabled(enable);//服务地址

        serviceStartTimeTv.setEnabled(enable);//开始时间
        startTimeTipsTv.setEnabled(enable);
        servicePriceEd.setEnabled(enable);//服务费
        priceLl.setEnabled(enable);
        serviceQualityLl.setEnabled(enable);
        setArrowStyle(enable, locationTipsTv);//可修改服务地址
        setArrowStyle(enable, serviceQualityTv);
    }

    /**
     * 设置样式
     *
     * @param enable
     * @param view   是用于配置额外的属性
     */
    private void setArrowStyle(boolean enable, TextView view) {
        if (enable) {
            devicesArrowIv.setVisibility(View.VISIBLE);
            DrawableUtils.setCompoundDrawable(view, R.drawable.icon_to_right_arrow, 2);
            DrawableUtils.setCompoundDrawable(serviceStartTimeTv, R.drawable.icon_select_time, 2);
        } else {
            devicesArrowIv.setVisibility(View.GONE);
            DrawableUtils.setCompoundDrawable(view, R.drawable.icon_to_right_arrow, -1);
            DrawableUtils.setCompoundDrawable(serviceStartTimeTv, R.drawable.icon_select_time, -2);
        }
    }

    /**
     * Fills the list from the saved plan's devices when a plan exists, otherwise from the order's
     * device text.
     */
    private void initDevices() {
        serviceDevicesLl.setVisibility(View.VISIBLE);
        deviceAdapter = new OrderDeviceAdapter(brands, types, amounts);
        LineItemDecoration divider = new LineItemDecoration(LinearLayoutManager.VERTICAL, ColorUtils.getColorValue(getActivity(), R.color.line));
        divider.setDrawLast(true);
        devicesRv.addItemDecoration(divider);
        devicesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        devicesRv.setAdapter(deviceAdapter);
        PlanBean planBean = detailBean.getSummaryBean(detailBean.getPlan());
        if (planBean == null) {
            //设备json
            parseDevices(detailBean.getDevicesJson());
        } else {
            //设备
            parseDevices(planBean.getDevices());
        }


        // When isPeiXun is true, both the content and requirement fields are shown. Otherwise only
        // the requirement field remains, labelled as service content and requirements.
        if (detailBean.isPeiXun()) {
            serviceRequireTv.setText("培训要求");
            serviceContentLl.setVisibility(View.VISIBLE);
            serviceContentEd.setVisibility(View.VISIBLE);
            setHintWithSize(serviceRequireEd, "详细准确的描述服务的要求（默认将需求里面的内容带过来）");

        } else {
            setHintWithSize(serviceContentEd, "详细准确的描述培训的内容（默认将需求里面的内容带过来）");
            setHintWithSize(serviceRequireEd, "详细准确的描述培训的要求（默认将需求里面的内容带过来）");
            serviceRequireTv.setText("服务内容和要求");
            serviceContentLl.setVisibility(View.GONE);
            serviceContentEd.setVisibility(View.GONE);
        }
    }

    /**
     * 设置小字号的hint
     *
     * @param editText
     * @param content
     */
    private void setHintWithSize(EditText editText, String content) {
        SpannableString ss = new SpannableString(content);// 定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);// 设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss2 = new SpannedString(ss);
        editText.setHint(ss2);
    }

    private void loadSignAccount() {
        signAccount = detailBean.getDefaultSignAccount();
    }

    /**
     * Photo URLs arrive as one comma-separated string. split drops trailing empty strings, so a
     * value made only of commas, such as ",,", gives length 0 and hides the section. "a,,b" still
     * gives three entries, one of them empty. Images are laid out four per row.
     */
    private void initImages() {
        String orderPhotos = detailBean.getOrderPhoto();
        if (!TextUtils.isEmpty(orderPhotos)) {
            String[] urlArray = orderPhotos.split(",");
            if (urlArray.length == 0) {
                imageLl.setVisibility(View.GONE);
                imageRv.setVisibility(View.GONE);

            } else {

                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
                imageRv.setLayoutManager(layoutManager);
                DividerItemDecoration divider = new DividerItemDecoration(getActivity(), R.dimen.margin_13, 0);
                imageRv.addItemDecoration(divider);

                ImageListAdapter imageListAdapter = new ImageListAdapter(getActivity());
                imageListAdapter.setUrls(urlArray);
                imageRv.setAdapter(imageListAdapter);
                imageLl.setVisibility(View.VISIBLE);
                imageRv.setVisibility(View.VISIBLE);
            }
        } else {
            imageLl.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
        }

    }


    private void initListeners() {

    }

    /**
     * 解析设备信息，每三行为品牌、型号、数量
     *
     * @param devices
     */
    private void parseDevices(String devices) {
        if (TextUtils.isEmpty(devices)) {
            showDevices(false);
        } else {
            showDevices(true);
            brands.clear();
            types.clear();
            amounts.clear();
            String[] attributes = devices.split("\\n");
            int length = attributes.length / 3;
            for (int i = 0; i < length; i++) {
                brands.add(attributes[3 * i].substring(findValueStart(attributes[3 * i])));
                types.add(attributes[3 * i + 1].substring(findValueStart(attributes[3 * i + 1])));
                amounts.add(attributes[3 * i + 2].substring(findValueStart(attributes[3 * i + 2])));
                LogUtils.error("===设备信息==>" + brands.get(i) + "::" + types.get(i) + "::" + amounts.get(i));
            }
            deviceAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 找到设备冒号“:”
     *
     * @param str
     * @return
     */
    private int findValueStart(String str) {
        int index = str.indexOf(":");
        if (index < 0) {
            index = str.indexOf("：");
        }
        index++;
        return index;
    }

    /**
     * 显示选择Dialog,1同意，0拒绝
     *
     * @param title
     * @param doWhich
     */


    private void showConfirmDialog(String title, final int doWhich) {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setContent(title);
        dialog.setConfirmButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doWhich == confirmType) {
                    if (!lookProtocolCbx.isChecked()) {

                        MessageUtils.showToast(getActivity(), "请同意工作说明书");
                        return;
                    }
                }
                ConfirmOrNotProtocolRequest request = new ConfirmOrNotProtocolRequest();
                request.ticketId = detailBean.getTicketId();
                request.isConfirmOrder = doWhich + "";//1同意，0拒绝

                getPresenter().requestConfirmOrder(doWhich, request);
            }
        });
        dialog.show();
    }

    /**
     * 检查输入
     */

    private boolean checkInput() {
        if (TextUtils.isEmpty(serviceStartTimeTv.getText())) {
            MessageUtils.showToast(getActivity(), getString(R.string.serviceTimeIsNot));
        } else if (!serviceRemoteRb.isChecked() && !serviceLocalRb.isChecked()) {
            MessageUtils.showToast(getActivity(), getString(R.string.serviceWaysNot));
        } else if (!serviceRemoteRb.isChecked() && !serviceLocalRb.isChecked()) {
            MessageUtils.showToast(getActivity(), getString(R.string.serviceWaysNot));
        } else if (TextUtils.isEmpty(servicePriceEd.getText())) {
            MessageUtils.showToast(getActivity(), getString(R.string.inputMoneyNot));
        } else {
            boolean anBooleanleft = true;
            if (serviceLocalRb.isChecked()) {
                anBooleanleft &= checkNotEmpty(serviceRegionTv, getString(R.string.addressNot));
                anBooleanleft &= checkNotEmpty(serviceDetailAddressTv, getString(R.string.addressNot));
            }
            if (detailBean.isPeiXun()) {
                anBooleanleft &= checkNotEmpty(serviceContentEd, getString(R.string.trainContentNot));
                anBooleanleft &= checkNotEmpty(serviceRequireEd, getString(R.string.trainRequireNot));
                return anBooleanleft;
            } else {
                return anBooleanleft && checkNotEmpty(serviceRequireEd, getString(R.string.serviceRequireNot));
            }


        }
        return false;
    }

    /**
     * With isSubmit true, the input is validated and then submitted. With false, the same plan is
     * sent for preview without the input, device-type, guarantee-period or agreement checks. Every
     * early return shows a toast and sends nothing.
     */
    public void submit(boolean isSubmit) {
        if (isSubmit) {//确认工作，需要进行输入有效性检测
            if (!checkInput()) {
                return;
            }
        }
        LogUtils.info("=====开始提交协议==>");
        SubmitProtocolRequest request = new SubmitProtocolRequest();
        request.ticketId = detailBean.getTicketId();
        request.revenue = servicePriceEd.getText().toString();
        PlanBean planBean = new PlanBean();
        StringBuilder stringBuilder = new StringBuilder();
        // Devices are written in the three-line layout that parseDevices reads back. With no
        // devices, the plan's device text is left unset.
        if (brands != null && brands.size() > 0) {
            for (int i = 0; i < brands.size(); i++) {
                // Every device must have a non-blank type before a submit.
                if (isSubmit) {
                    if (TextUtils.isEmpty(types.get(i).trim())) {
                        MessageUtils.showToast(getActivity(), "请确定每个设备型号补充完整! ");
                        return;
                    }
                }

                stringBuilder.append(
                        "设备品牌:" + brands.get(i) + "\n设备型号:" + types.get(i) + "\n数量:" + amounts.get(i) + "\n");
            }
            planBean.setDevices(stringBuilder.toString());//'设备信息数组'

        }

        LogUtils.error("======devices==" + stringBuilder.toString());

        planBean.setRegion(serviceRegionTv.getText().toString());//'服务地点'
        planBean.setDetailAddress(serviceDetailAddressTv.getText().toString());//'服务地点详细地址'
        planBean.setCityCode(cityCode);

        if (detailBean.isPeiXun()) {
            planBean.setSupplement(serviceContentEd.getText().toString());//'补充信息（平台）'
        }
        // The guarantee period is checked only at this point, after the earlier fields have been
        // copied. Nothing has been sent yet.
        if (isSubmit) {
            if (TextUtils.isEmpty(serviceQualityTv.getText().toString().trim())) {
                MessageUtils.showToast(getActivity(), "请选择质保期");
                return;
            }
        }
        planBean.setRequirement(serviceRequireEd.getText().toString());//服务要求
        planBean.setGuaranteePoried(serviceQualityTv.getText().toString());//'质保期'
        planBean.setServiceTime(serviceStartTimeTv.getText().toString());//'服务开始时间'
        planBean.setIsRemote(serviceRemoteRb.isChecked() ? "1" : "0");//'是否远程1.是 0.否'

        request.plan = com.alibaba.fastjson.JSON.toJSONString(planBean);
        // signAccount is assigned by loadSignAccount during refreshViews.
        request.accountId = signAccount.id;//'用户ID'
        request.accountType = signAccount.type + "";//'用户类型'
        if (isSubmit) {
            if (!lookProtocolCbx.isChecked()) {
                MessageUtils.showToast(getActivity(), "请同意工作说明书");
                return;
            }
        }
        isShowLoading = true;
        if (isSubmit) {
            getPresenter().requestSavePlan(submitType, request);
        } else {
            getPresenter().requestSaveDraft(webRequestCode, request);//预览
        }
    }

    private boolean checkNotEmpty(TextView textView, String msg) {
        if (TextUtils.isEmpty(textView.getText())) {
            MessageUtils.showToast(getActivity(), msg);
            return false;
        }
        return true;
    }




    @Override
    public void handleView(int what, Object obj) {
        // super.handleView runs first for every code. The three protocol results then show a toast
        // and leave the screen through onBackPressed.
        super.handleView(what, obj);
        switch (what) {
            case submitType:
                MessageUtils.showToast(getActivity(), "协议提交成功。");
                getActivity().onBackPressed();
                break;
            case rejectType:
                MessageUtils.showToast(getActivity(), "已经拒绝协议。");
                getActivity().onBackPressed();
                break;
            case confirmType:
                MessageUtils.showToast(getActivity(), "提交成功");
                getActivity().onBackPressed();//返回列表
                break;
            // Reached after a successful preview request. It opens the same page as the
            // view-protocol button, keyed by ticketId.
            case webRequestCode:
                Intent intent = new Intent(getContext(), StaticWebActivity.class);
                intent.putExtra("WEBVIEW_TAG", "service_protocal");
                intent.putExtra("ticketId", detailBean.getTicketId());
                startActivity(intent);
                break;
            case feeRequestCode:
                //设置服务费
                ProtocolFeeBean protocolFeeBean= (ProtocolFeeBean) obj;
                payPriceTv.setText(protocolFeeBean.needToPay);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the devices and address unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The returned lists replace all three lists together, which keeps them parallel.
                // The empty-state view is shown when no brand comes back.
                case deviceRequestCode://选择设备后返回
                    KeyboardUtils.hideKeyboard(getActivity());
                    if (data != null) {
                        brands.clear();
                        brands.addAll(data.getStringArrayListExtra("brand"));
                        types.clear();
                        types.addAll(data.getStringArrayListExtra("type"));
                        amounts.clear();
                        amounts.addAll(data.getStringArrayListExtra("amount"));
                        showDevices(brands.size() > 0);
                        deviceAdapter.notifyDataSetChanged();
                    }


                    break;
                case addressRequestCode:
                    if (data != null) {
                        AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                        serviceRegionTv.setText(addressBean.getLocation());
                        serviceDetailAddressTv.setText(addressBean.getFullAddress());
                        // cityCode is updated together with the address so that submit sends the
                        // matching city.
                        cityCode = addressBean.getCityCode();
                    }
                    break;
            }
        }
    }

    /**
     * true shows the list and its header. false hides both and shows the empty text.
     */
    private void showDevices(boolean enable) {
        if (enable) {
            devicesRv.setVisibility(View.VISIBLE);
            devicesHeadLl.setVisibility(View.VISIBLE);
            devicesEmptyTv.setVisibility(View.GONE);
        } else {
            devicesRv.setVisibility(View.GONE);
            devicesHeadLl.setVisibility(View.GONE);
            devicesEmptyTv.setVisibility(View.VISIBLE);
        }
    }

}
