/*
 * Shows a form for adding or editing a user address: a province/city line chosen from an area
 * picker, a typed detailed address, and a label saying whether map coordinates are set. If the
 * launching intent carries an AddressBean under "AddressBean", initData fills the views from it
 * and copies its coordinates, id, default flag and city code into fields, so the save request
 * carries that address's id; otherwise those fields stay null. The location row opens
 * SelectMapLocationActivity with request code 9, and onActivityResult stores the coordinates it
 * returns. saveAddress checks both text fields, builds a SaveAddrRequest from views and fields,
 * and hands it to the presenter; handleView then shows a toast and closes the screen.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.telvavio.baselib.util.KeyboardUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.bean.request.SaveAddrRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.picker.AreaPicker;
import com.sellabex.consumer.view.picker.OnPickerSelectedListener;

/**
 * 添加地址页面
 */

public class AddAddressActivity extends DCBaseActivity {
    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.province_tv)
    TextView provinceTv;
    @BindView(R.id.full_addr_ed)
    EditText fullAddrEd;
    @BindView(R.id.location_tv)
    TextView locationTv;
    /**
     * Created on the first tap of the province view and reused on later taps.
     */
    private AreaPicker areaPicker;
    /**
     * Coordinates are kept as strings. They come from the edited address or from the map result
     * and are sent unchanged with the save request.
     */
    private String latitude;
    private String longitude;
    /**
     * Only set from an incoming AddressBean, so it stays null when a new address is being added.
     */
    private String addressId;
    private String isDefault;
    /**
     * Area code reported by the picker together with the province text; preloaded from the edited
     * address when there is one.
     */
    private String cityCode;
    private AddressBean currentAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle bundle) {
        allTitle.setText("编辑地址");
        currentAddress = (AddressBean) getIntent().getSerializableExtra("AddressBean");
        if (currentAddress != null) {
            provinceTv.setText(currentAddress.getLocation());
            fullAddrEd.setText(currentAddress.getFullAddress());
            // Puts the cursor after the prefilled text so that typing continues at the end.
            fullAddrEd.setSelection(fullAddrEd.getText().length());
            if (currentAddress.hasLatlong()) {
                locationTv.setText("已获取");
            } else {
                locationTv.setText("未获取");
            }
            latitude = currentAddress.getLatitude();
            longitude = currentAddress.getLongitude();
            addressId = currentAddress.getAddressId();
            isDefault = currentAddress.getIsDefault();
            cityCode = currentAddress.getCityCode();
        }
    }


    @OnClick({R.id.backTo, R.id.location_ll, R.id.province_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.location_ll: {
                // The map search uses the detailed text as its keyword, so an empty field stops
                // here with a toast and the map screen is not opened.
                String text = fullAddrEd.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    MessageUtils.showToast(this, "请填写详细地址");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyWord", text);
                    bundle.putString("province", provinceTv.getText().toString());
                    // Request code 9 must match the check in onActivityResult, or the chosen point
                    // is ignored.
                    goTo(SelectMapLocationActivity.class, 9, bundle);
                }
            }
            break;
            case R.id.province_tv: {
                // Closes the soft keyboard that the address field may have left open before the
                // picker is used.
                KeyboardUtils.hideKeyboard(this);
                if (areaPicker == null) {
                    areaPicker = new AreaPicker(this, new OnPickerSelectedListener() {
                        @Override
                        public void onPickerSelected(String content, String code) {
                            provinceTv.setText(content);
                            cityCode = code;
                        }
                    });
                } else {
                    // Later taps only show the existing picker again instead of building a new
                    // one.
                    areaPicker.show();
                }
            }
            break;
            case R.id.save_tv:
                saveAddress();
                break;
        }
    }

    /**
     * The province is checked first and then the detailed address. The request is sent only when
     * both are non-empty. Coordinates, default flag and city code may still be null, for example
     * for a new address saved without visiting the map.
     */
    private void saveAddress() {
        SaveAddrRequest request = new SaveAddrRequest();
        request.addressId = addressId;
        String province = provinceTv.getText().toString();
        if (TextUtils.isEmpty(province)) {
            MessageUtils.showToast(this, "请填省市");
        } else {
            request.location = province;
            String content = fullAddrEd.getText().toString();
            if (TextUtils.isEmpty(content)) {
                MessageUtils.showToast(this, "请填写详细地址");
            } else {
                request.fullAddress = content;
                request.latitude = latitude;
                request.longitude = longitude;
                request.isDefault = isDefault;
                request.cityCode = cityCode;
                // The user id is read from the session at save time rather than stored when the
                // screen opens.
                request.userId = UserSession.getInstance().getUserId(this);
                // The presenter's answer comes back through handleView.
                getPresenter().requestSaveUserAddress(0, request);
            }
        }
    }

    @Override
    public void handleView(int action, Object data) {
        // After the base handling, this screen shows the saved message and finishes, returning to
        // the screen that opened it.
        super.handleView(action, data);
        MessageUtils.showToast(this, "保存地址成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map screen or another request code leaves the earlier coordinates and label
        // as they were.
        if (resultCode == RESULT_OK && requestCode == 9) {
            //返回选中的位置
            if (data != null) {
                PoiItem poiItem = data.getParcelableExtra("poiItem");
                // Concatenating with "" turns each double coordinate into the string form used by
                // the request fields.
                latitude = "" + poiItem.getLatLonPoint().getLatitude();
                longitude = "" + poiItem.getLatLonPoint().getLongitude();
                locationTv.setText("已获取");
            }
        }
    }
}
