/*
 * Lets the user pick between two service-need entries. Tapping the "other" row hands a fixed type
 * string back to the calling screen with resultCode and closes this screen. Tapping the phone row
 * opens PhoneWebDetailActivity and leaves this screen open underneath.
 */
package com.sellabex.consumer.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;

public class PhoneAndOtherActivity extends BaseActivity {
    /**
     * Public and static so the calling screen can match the result code it gets back without
     * hard-coding 1201.
     */
    public static int resultCode = 1201;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_and_other;
    }
    @Override
    protected void initView() {
        super.initView();
        LinearLayout ll_other = byView(R.id.activity_phone_and_other_ll_other);
        LinearLayout ll_phone = byView(R.id.activity_phone_and_other_ll_phone);
        ll_other.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabTitleText("您的服务需求");
        setTabBackVisible(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_phone_and_other_ll_other:
                // The "type" extra holds a fixed label that the caller reads back, so editing this
                // text changes what the caller receives.
                intent.putExtra("type", "终端设备-其他");
                setResult(resultCode, intent);
                this.finish();
                break;
            case R.id.activity_phone_and_other_ll_phone:
                goTo(this, PhoneWebDetailActivity.class);
                break;
        }
    }
}
