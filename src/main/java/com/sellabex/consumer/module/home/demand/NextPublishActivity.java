/*
 * Second step of publishing a demand: takes a PublishDemandRequest handed over in the launching
 * Bundle and lets the user pick local or remote service, a date, a budget, urgency, an engineer
 * type and a service address. It then copies those choices into the request and sends it through
 * the presenter. Server calls go out through getPresenter() with a request code and come back to
 * handleView or customerHandError under that same code; the address picker comes back through
 * onActivityResult. The fee line is fetched for "0" on start and again each time a budget is
 * confirmed. validateForm must run before submitDemand, because it is what fills the request from
 * the views.
 */
package com.sellabex.consumer.module.home.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.api.ApiConfig;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.ProtocolFeeBean;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.bean.request.PublishDemandRequest;
import com.sellabex.consumer.f.share.AddressCache;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.home.demand.address.SelectAddressActivity;
import com.sellabex.consumer.module.mine.UserInfoActivity;
import com.sellabex.consumer.view.picker.DatePicker;
import com.sellabex.consumer.view.picker.OnPickerSelectedListener;
import com.sellabex.consumer.view.dialog.CommonDialog;
import com.sellabex.consumer.view.dialog.EditPriceDialog;

import java.util.List;

public class NextPublishActivity extends DCBaseActivity {


    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.service_local_rb)
    RadioButton serviceLocalRb;
    @BindView(R.id.service_remote_rb)
    RadioButton serviceRemoteRb;
    @BindView(R.id.service_start_time_tv)
    TextView serviceStartTimeTv;
    @BindView(R.id.service_price_tv)
    TextView servicePriceTv;
    @BindView(R.id.price_ll1)
    LinearLayout priceLl1;
    @BindView(R.id.price_ll2)
    LinearLayout priceLl2;
    @BindView(R.id.provider_ll)
    LinearLayout providerLl;
    @BindView(R.id.order_person_rb)
    RadioButton orderPersonRb;
    @BindView(R.id.order_group_rb)
    RadioButton orderGroupRb;
    @BindView(R.id.order_no_rb)
    RadioButton orderNoRb;
    @BindView(R.id.advanced_setting_tv)
    TextView settingsTv;
    @BindView(R.id.select_address_ll)
    LinearLayout selectAddressLl;
    @BindView(R.id.is_urgent_cbx)
    CheckBox urgentCbx;
    @BindView(R.id.service_region_tv)
    TextView regionTv;
    @BindView(R.id.service_detail_address_tv)
    TextView fullAddrTv;
    @BindView(R.id.pay_price_tv)
    TextView payPriceTv;
    @BindView(R.id.urgent_tips)
    TextView urgentTips;
    @BindView(R.id.pay_tips_tv)
    TextView payTipsTv;
    /**
     * Both are created on the first tap of their field and reused on every later tap.
     */
    private DatePicker timePicker;
    private EditPriceDialog priceDialog;
    /**
     * Set either from the default entry of the server's address list or from
     * SelectAddressActivity; null means none, and validateForm rejects local service while it is
     * null. Change it only through setSelectedAddress so the two address text views stay in step.
     */
    private AddressBean selectedAddress;

    /**
     * 选择工程师类型
     */
    private String teamOrderDesc = "团队" + "  " + "多人的团队或公司可投标";
    /**
     * Each description starts with a two-character label followed by two spaces;
     * buildHighlightText styles exactly the first two characters, so a label of another length
     * would be styled wrongly.
     */
    private String personalOrderDesc = "个人" + "  " + "个人工程师可投标";
    private String anyOrderDesc = "不限" + "  " + "不限制投标范围";

    /**
     * The request codes are final ints with constant initializers so they can serve as case labels
     * in handleView and onActivityResult; Java rejects duplicate case labels, so the presenter
     * codes 19, 20 and 12 must stay distinct from each other.
     */
    private final int selectAddressRequestCode = 9;//选择服务地点地址的请求码
    /**
     * Arrives from the previous screen under the "request" extra and is filled further by
     * validateForm and the submit branch; if neither service radio button is checked, validateForm
     * keeps whatever isRemote it arrived with.
     */
    private PublishDemandRequest publishRequest;//发布需求的实体类
    private final int addressListRequestCode = 19;//获取地址列表的请求码
    private final int submitRequestCode = 20;//发布需求的请求码
    /**
     * 需传递的参数
     */
    private String userId;
    private String requestType;
    private final int feeRequestCode = 12;//请求服务费用的列表码

    @Override
    public int getLayoutId() {
        return R.layout.activity_next_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitle.setText("发起需求");
        // A missing "type" extra yields an empty string rather than null.
        publishRequest = (PublishDemandRequest) getBundleExtras().getSerializable("request");
        requestType = getBundleExtras().getString("type", "");
        /**
         * 初始化参数
         */
        userId = UserSession.getInstance().getUserId(this);

        // The default address from this list is applied in handleView when the response arrives.
        getPresenter().requestUserAddresses(addressListRequestCode, userId);
        /**
         * 给选择工程师类型的文字设置成不同颜色的文字
         */
        orderGroupRb.setText(buildHighlightText(teamOrderDesc));
        orderPersonRb.setText(buildHighlightText(personalOrderDesc));
        orderNoRb.setText(buildHighlightText(anyOrderDesc));
        // The unrestricted option starts checked, matching the "2" that the submit branch writes
        // when neither other option is chosen.
        orderNoRb.setChecked(true);

        /** 选中加急显示加急提示*/
        urgentCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                urgentTips.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // Shows the fee for a zero budget until the user enters one through the price dialog.
        fetchProtocolFee("0");
    }

    /**
     * Styles characters 0 and 1 with a 14dp size (the true argument selects dip units) and the
     * font_3 color; e.g. for "个人  个人工程师可投标" only "个人" is styled and the rest keeps the
     * RadioButton's own style. Text shorter than two characters makes setSpan throw.
     */
    private SpannableStringBuilder buildHighlightText(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColorValue(context, R.color.font_3));
        spannableStringBuilder.setSpan(sizeSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @OnClick({R.id.backTo, R.id.submit_tv, R.id.advanced_setting_ll,
            R.id.select_address_ll, R.id.service_start_time_tv, R.id.service_price_tv
            , R.id.local_ll, R.id.remote_ll})
    public void onViewClicked(View view) {
        // The ids here must match those wired in NextPublishActivity_ViewBinding; a clicked id
        // missing from this switch does nothing.
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            // validateForm runs first because it both checks the form and writes service mode,
            // date, urgency, address and price into publishRequest; only after it passes is the
            // engineer type set: "2" by default, "1" if the team option is checked, "0" if the
            // individual one is.
            case R.id.submit_tv: {
                if (validateForm()) {
                    publishRequest.acceptEngineerType = "2";  //不限
                    publishRequest.needConfirm = "1";   //需工程师确认
                    if (orderGroupRb.isChecked())
                        publishRequest.acceptEngineerType = "1";   //团队
                    if (orderPersonRb.isChecked())
                        publishRequest.acceptEngineerType = "0";   //个人
                    submitDemand();
                }
            }
            break;
            case R.id.advanced_setting_ll: {
                // If the provider panel is visible it is hidden and the up arrow shown; otherwise
                // it is shown with the down arrow.
                boolean hideProvider = providerLl.getVisibility() == View.VISIBLE;
                providerLl.setVisibility(hideProvider ? View.GONE : View.VISIBLE);
                DrawableUtils.setCompoundDrawable(settingsTv, hideProvider ? R.drawable.icon_yellow_up_arrow : R.drawable.icon_yellow_down_arrow, 2);
            }
            break;
            case R.id.select_address_ll:
                // The chosen address comes back in onActivityResult under
                // selectAddressRequestCode.
                goTo(SelectAddressActivity.class, selectAddressRequestCode, new Bundle());
                break;
            case R.id.service_start_time_tv:
                if (timePicker == null) {
                    timePicker = new DatePicker(this, new OnPickerSelectedListener() {
                        @Override
                        public void onPickerSelected(String year, String month) {
                            // Only the first callback value is written to the field; validateForm
                            // later copies this text into serviceDate.
                            serviceStartTimeTv.setText(year);
                        }
                    });
                }
                timePicker.show();

                break;
            case R.id.service_price_tv:
                KeyboardUtils.hideKeyboard(this);
                if (priceDialog == null) {
                    priceDialog = new EditPriceDialog(this, new ItemListener<String>() {
                        @Override
                        public void onItemClick(String s) {
                            servicePriceTv.setText(s);
                            // Every confirmed budget triggers a new fee request, so the total
                            // follows the latest entry; e.g. confirming "500" calls
                            // requestCalculateFee(12, "500").
                            fetchProtocolFee(s);
                        }
                    });
                }

                priceDialog.setDialogTitle("预算金额（税前）");
                priceDialog.show();
                break;
            case R.id.local_ll:
                // Both buttons are set explicitly so exactly one of them is checked after either
                // row is tapped.
                serviceRemoteRb.setChecked(false);
                serviceLocalRb.setChecked(true);
                break;
            case R.id.remote_ll:
                serviceRemoteRb.setChecked(true);
                serviceLocalRb.setChecked(false);
                break;
        }
    }

    private void fetchProtocolFee(String s) {
        getPresenter().requestCalculateFee(feeRequestCode, s);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so an address just returned by the
        // picker is already in selectedAddress here; if AddressCache reports holding it, the
        // selection and its text views are cleared.
        if (AddressCache.getInstance().contains(selectedAddress)) {
            setSelectedAddress(null);
        }
    }

    /**
     * 判断是否满足提交条件
     */
    private boolean validateForm() {
        // If both buttons were checked, the local check runs second and leaves "0".
        if (serviceRemoteRb.isChecked())
            publishRequest.isRemote = "1";
        if (serviceLocalRb.isChecked())
            publishRequest.isRemote = "0";
        // Catches the case where neither button is checked and publishRequest arrived without
        // isRemote.
        if (TextUtils.isEmpty(publishRequest.isRemote)) {
            MessageUtils.showToast(NextPublishActivity.this, getString(R.string.serviceWaysNot));
            return false;
        }
        String tempStartTime = serviceStartTimeTv.getText().toString();
        if (TextUtils.isEmpty(tempStartTime)) {
            MessageUtils.showToast(NextPublishActivity.this, getString(R.string.serviceTimeIsNot));
            return false;
        }
        // Urgency and date are written before the price check, so a form rejected for a missing
        // price still leaves these two fields updated in publishRequest.
        publishRequest.isEmergent = urgentCbx.isChecked() ? "1" : "0";
        publishRequest.serviceDate = tempStartTime;

        String tempPrice = servicePriceTv.getText().toString();
        if (TextUtils.isEmpty(tempPrice)) {
            MessageUtils.showToast(NextPublishActivity.this, "请填写预算金额");
            return false;
        }

        String tempRegion = regionTv.getText().toString();
        String tempFullAddr = fullAddrTv.getText().toString();
        // Only local service ("0") requires an address and sets cityCode; for remote service the
        // region and full-address texts are still copied below, possibly empty.
        if ("0".equals(publishRequest.isRemote)) {
            if (selectedAddress == null
                    || TextUtils.isEmpty(tempRegion) || TextUtils.isEmpty(tempFullAddr)) {
                MessageUtils.showToast(NextPublishActivity.this, "请选择服务地点");
                return false;
            }
            publishRequest.cityCode = selectedAddress.getCityCode();
        }
        publishRequest.serviceLocation = tempRegion;
        publishRequest.fullAddress = tempFullAddr;
        publishRequest.totalprice = tempPrice;//总价
        return true;
    }

    private void submitDemand() {
        // Sets the inherited isShowLoading flag for the submit request only; the other presenter
        // calls in this class leave it unchanged.
        isShowLoading = true;
        getPresenter().requestSubmitDemand(submitRequestCode, publishRequest);

    }

    @Override
    public void handleView(final int requestCode, Object response) {
        super.handleView(requestCode, response);
        switch (requestCode) {
            case submitRequestCode:
                MessageUtils.showToast(this, "发布需求成功");
                // RESULT_OK tells the launching screen the demand was published before this one
                // finishes.
                setResult(RESULT_OK);
                finish();
                break;
            case addressListRequestCode:
                List<AddressBean> addressBeans = (List<AddressBean>) response;
                if (addressBeans != null) {
                    // Picks the first address flagged default; if none is flagged, the current
                    // selection is left as is.
                    for (int i = 0; i < addressBeans.size(); i++) {
                        AddressBean bean = addressBeans.get(i);
                        if (bean.isDefault()) {
                            setSelectedAddress(bean);
                            break;
                        }
                    }
                }
                break;

            case feeRequestCode:
                ProtocolFeeBean feeBean = (ProtocolFeeBean) response;
                // needToPay fills the amount view and feeRate is inserted into the label as is,
                // e.g. a feeRate of "5%" gives "总计（含服务费5%）：".
                payPriceTv.setText(feeBean.needToPay);
                payTipsTv.setText("总计（含服务费" + feeBean.feeRate + "）：");
                break;
        }
    }

    @Override
    public boolean customerHandError(final int requestCode, int errorCode, String errorMsg) {
        if (requestCode == submitRequestCode &&
                errorCode == ApiConfig.RequestCodes.typeFirst) {
            CommonDialog dialog = new CommonDialog(this, "信息未完善", errorMsg);
            dialog.setConfirmButton("去完善", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goTo(UserInfoActivity.class);
                }
            });
            dialog.setCancelable(false);
            dialog.setCancelButton("关闭", null);

            dialog.show();
            return true;
        }
        return super.customerHandError(requestCode, errorCode, errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out of the picker, leave the
        // current address untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case selectAddressRequestCode:
                    if (data != null) {
                        AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                        setSelectedAddress(addressBean);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps selectedAddress and both address text views in step; passing null empties the texts,
     * which validateForm then treats as no address for local service.
     */
    private void setSelectedAddress(AddressBean addressBean) {
        selectedAddress = addressBean;
        if (addressBean == null) {
            regionTv.setText("");
            fullAddrTv.setText("");
            DrawableUtils.setCompoundDrawable(regionTv, R.drawable.icon_location, -1);
        } else {
            regionTv.setText(addressBean.getLocation());
            fullAddrTv.setText(addressBean.getFullAddress());
            DrawableUtils.setCompoundDrawable(regionTv, R.drawable.icon_location, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // AddressCache is cleared on every pause, so the check in onResume looks only at what was
        // put there while this screen was in the background.
        AddressCache.getInstance().clear();
    }
}
