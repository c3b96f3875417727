/*
 * Collects a reason for either re-issuing or revoking an invoice and posts it to the matching
 * server endpoint. initDatas reads the invoice id and a flag from the intent, and these choose
 * submitUrl and whether the fourth option is shown. It also wires listeners that track the checked
 * radio button in selectedReason and show the free-text box only while the "other" option is
 * checked. commitReason reads selectedReason, replacing it with the typed text when "other" is
 * checked, and closes with result code 101 on success.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//选择重开发票原因
public class AgainInvoiceReasonActivity extends BaseActivity {
    private RadioButton option1;
    private RadioButton option2;
    private RadioButton option3;

    /**
     * Shown only on the revoke path; hidden when re-issuing.
     */
    private RadioButton cancelOption4;

    private RadioButton otherOption5;

    private EditText otherReasonEdit;

    private RadioGroup reasonGroup;

    private String invoiceId;
    /**
     * Set only in initDatas from the flag extra; without extras it stays null.
     */
    private String submitUrl;

    /**
     * Holds the label of the last checked radio button, or the trimmed typed text once
     * commitReason has run with "other" checked.
     */
    private String selectedReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_again_invoice_reason;
    }

    @Override
    protected void initView() {
        super.initView();
        option1 = (RadioButton) byView(R.id.activity_again_invoice_reason_rb1);
        option2 = (RadioButton) byView(R.id.activity_again_invoice_reason_rb2);
        option3 = (RadioButton) byView(R.id.activity_again_invoice_reason_rb3);
        cancelOption4 = (RadioButton) byView(R.id.activity_again_invoice_reason_rb4);
        otherOption5 = (RadioButton) byView(R.id.activity_again_invoice_reason_rb5);

        otherReasonEdit = (EditText) byView(R.id.activity_again_invoice_reason_et);

        reasonGroup = (RadioGroup) byView(R.id.activity_again_invoice_reason_rg);

        Button commiButton = (Button) byView(R.id.activity_again_invoice_reason_btn_commit);
        commiButton.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabTitleText("选择原因");
        setTabBackVisible(true);

        //选择other才显示输入框
        otherOption5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Hiding the box does not clear it, so earlier text is still there and is read
                // again if "other" is checked later.
                if (isChecked) {
                    otherReasonEdit.setVisibility(View.VISIBLE);
                } else {
                    otherReasonEdit.setVisibility(View.GONE);
                }
            }
        });

        //选择原因
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                // The checked button is looked up by id in the whole activity, and its visible
                // label becomes the reason sent to the server.
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                selectedReason = radioButton.getText().toString();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                invoiceId = bundle.getString("invoiceId");
                // Only the exact value "cancel" picks the revoke endpoint and shows option 4; any
                // other value, or none, picks the re-issue endpoint.
                String flag = bundle.getString("flag");
                //重新开具发票,撤销开具发票
                if (!TextUtils.isEmpty(flag) && flag.equals("cancel")) {
                    //撤销开具发票
                    submitUrl = "https://api.service.example/server/invoice/revokeInvoice";
                    cancelOption4.setVisibility(View.VISIBLE);
                } else {
                    //重新开具发票
                    submitUrl = "https://api.service.example/server/invoice/resaveInvoiceInfo";
                    cancelOption4.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_again_invoice_reason_btn_commit:
                commitReason();
                break;
        }
    }

    private void commitReason() {
        String authCustomer = SpUtils.getStringWithDefault(this, "access_token", null);
        // A missing invoice id gets the same network-error toast as a missing token or no
        // connection.
        if (!NetworkUtils.isNetworkAvailable(this) || TextUtils.isEmpty(authCustomer) || TextUtils.isEmpty(invoiceId)) {
            MessageUtils.showToastResId(this, R.string.net_error);
        } else {
            // The typed text overwrites selectedReason; the group listener replaces it again if
            // the user then checks another option.
            if (otherOption5.isChecked()) {
                selectedReason = otherReasonEdit.getText().toString().trim();
            }
            // The empty-reason prompt differs: with "other" checked the user is asked to type
            // details, otherwise to pick an option.
            if (TextUtils.isEmpty(selectedReason)) {
                if (otherOption5.isChecked()) {
                    MessageUtils.showToast(this, "请输入具体原因");
                } else {
                    MessageUtils.showToast(this, "请选择原因");
                }
            } else {
                Map<String, String> params = new HashMap<>();
                // Both reason fields are sent to either endpoint, the re-issue one and the revoke
                // one alike.
                params.put("consumerAgainReason", selectedReason);
                params.put("invoiceId", invoiceId);
                // With "other" checked the revoke reason gets a prefix and brackets: typed "wrong
                // title" is sent as "其他原因(wrong title)", while consumerAgainReason stays "wrong
                // title".
                String cancelReason = otherOption5.isChecked() ? "其他原因(" + selectedReason + ")" : selectedReason;
                params.put("cancelReason", cancelReason);//撤销原因
                JSONObject jsonObject = new JSONObject(params);
                // Unlike the other screens, no loading dialog is shown for this request.
                com.zhy.http.okhttp.OkHttpUtils.postString()
                        .url(submitUrl)
                        .content(jsonObject.toString())
                        .mediaType(MediaType.parse("application/json"))
                        .addHeader("access_token", authCustomer)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Errors are only reported; the user gets no message and the
                                // screen stays open.
                                ConsumerApp.reportError(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String result = jsonObject.optString(ParamKeys.result);
                                    String message = jsonObject.optString(ParamKeys.message);
                                    if (result.equals(ParamKeys.success)) {
                                        MessageUtils.showToast(AgainInvoiceReasonActivity.this, "提交成功");
                                        // Result code 101 carries no data; the caller learns only
                                        // that the submission succeeded.
                                        setResult(101);
                                        finish();
                                    } else {
                                        MessageUtils.showToast(AgainInvoiceReasonActivity.this, message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }
}
