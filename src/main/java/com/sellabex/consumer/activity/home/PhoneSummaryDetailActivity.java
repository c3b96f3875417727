/*
 * Shows a summary of a device repair request and collects the user's budget price. The request
 * arrives as JSON text in the "message" extra. initDatas keeps that raw text and fills the device,
 * price and problem labels from it. submit checks that a price was entered and then puts the raw
 * text and the price into a Bundle.
 */
package com.sellabex.consumer.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.util.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneSummaryDetailActivity extends BaseActivity {

    private TextView deviceText;
    private TextView priceText;
    private TextView problemText;
    private EditText priceEdit;
    /**
     * Raw JSON text from the launching intent, kept so submit can bundle it with the entered
     * price. It stays null until initDatas reads it.
     */
    private String message;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_summary_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        deviceText = byView(R.id.activity_phone_summary_detail_device);
        problemText = byView(R.id.activity_phone_summary_detail_problem);
        priceText = byView(R.id.activity_phone_summary_detail_price);
        Button commitBtn = byView(R.id.activity_phone_summary_detail_btncommit);
        priceEdit = byView(R.id.activity_phone_summary_detail_et_price);
        commitBtn.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabBackVisible(true);
        setTabTitleText("您的服务需求");
        setTabPreviewTxt("帮助");
        setTabPreviewTxtVisible(false);

        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            message = bundle.getString("message");
            try {
                // optString returns an empty string for a missing key, so an absent field shows as
                // a bare label such as "设备：" and does not throw. Text that does not parse as JSON
                // lands in the catch, and all three labels keep their layout defaults.
                JSONObject object = new JSONObject(message);
                String device = object.optString("device");
                String tempPrice = object.optString("price");
                String problemString = object.optString("problem");

                deviceText.setText("设备：" + device);
                priceText.setText("第三方维修店价（上门）：" + tempPrice);
                problemText.setText("问题：" + problemString);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_phone_summary_detail_btncommit:
                submit();
                break;
        }
    }

    private void submit(){
        // TextUtils.isEmpty only rejects a zero-length string, so input made only of spaces counts
        // as a price.
        String price = priceEdit.getText().toString();
        if(TextUtils.isEmpty(price)){
            MessageUtils.showToast(PhoneSummaryDetailActivity.this, "请输入您的预算价格");
        }else{
            // The bundle is built only when initDatas actually received request text. A null or
            // empty message skips it without a toast.
            if(message != null && message.length() > 0){
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                bundle.putString("yourPrice", price);
            }
        }
    }
}
