package com.sellabex.consumer.bean.needl;

import android.text.TextUtils;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String addressId;
    private String location;
    private String fullAddress;
    private String cityCode;
    private String isDefault;
    private String latitude;
    private String longitude;
    private boolean checked;

    public String getAddressId() {
        return addressId;
    }

    public String getLocation() {
        return location;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean hasLatlong() {
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }

    public boolean isDefault() {
        return "1".equals(isDefault);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AddressBean && TextUtils.equals(addressId, ((AddressBean) obj).addressId);
    }

    @Override
    public int hashCode() {
        return addressId == null ? 0 : addressId.hashCode();
    }
}
