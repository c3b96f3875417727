/*
 * Lets the user pick why an assigned engineer should be cancelled, then posts that reason as JSON
 * together with the ticket and an identity field. initDatas reads ticketId and either userId or
 * departmentId from the launching intent, and reads the access token from shared preferences. It
 * also installs the radio-group listener that fills reason and shows or hides the free-text box. A
 * tap on the commit button checks connectivity and then calls submitCancel, which validates the
 * choice and sends the request. On a "success" result the user goes to MainActivity; any other
 * result shows the server's message as a toast.
 */
package com.sellabex.consumer.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.NetworkUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.MainActivity;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消工程师
 */
public class CancelEngineerActivity extends BaseActivity {
    private String ticketId;
    /**
     * idKey and idValue name the identity field sent with the request. If the intent carries
     * neither id, idKey stays "userId" and idValue stays null.
     */
    private String idKey = "userId";
    private String idValue = null;
    private String reason;
    /**
     * Request key for the reason text. submitCancel switches it to "cancelDescribe" when the user
     * typed a custom reason.
     */
    private String reasonKey = "cancelReason";
    private String accessToken;

    private RadioGroup radioGroup;
    private EditText reasonEditText;
    private Button commitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_engineer;
    }

    @Override
    protected void initView() {
        super.initView();

        radioGroup = (RadioGroup) byView(R.id.activity_cancel_engineer_rg);
        reasonEditText = (EditText) byView(R.id.activity_cancel_engineer_et);
        commitButton = (Button) byView(R.id.activity_cancel_engineer_btn_commit);

        bindListeners();
    }

    private void bindListeners() {
        commitButton.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabBackVisible(true);
        setTabRightImageIsVisible(false);
        setTabTitleText(R.string.cancel_engineer);

        //get params
        Intent intent = getIntent();
        if(intent != null){
            Bundle extras = intent.getExtras();
            if(extras != null){
                ticketId = extras.getString("ticketId");

                String userId = extras.getString("userId");
                String departmentId = extras.getString("departmentId");
                // userId wins when both extras are present; departmentId is used only when userId
                // is absent.
                if(userId != null){
                    idKey = "userId";
                    idValue = userId;
                }else if(departmentId != null){
                    idKey = "departmentId";
                    idValue = departmentId;
                }
            }
        }

        // May be null when no token was stored; it is still passed as the access_token header.
        accessToken = SpUtils.getStringWithDefault(this ,"access_token", null);

        // Relies on initView having already assigned radioGroup and reasonEditText.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // reason stores the option's display text, not its id; submitCancel later compares
                // that text with the other_reason string to detect the custom case.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.activity_cancel_engineer_rb1://重发需求
                        reason = getResources().getString(R.string.resend_demand);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    case R.id.activity_cancel_engineer_rb2://取消需求
                        reason = getResources().getString(R.string.demand_cancel);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    // Only this option shows the text box; picking any other option hides it
                    // again.
                    case R.id.activity_cancel_engineer_rb3://其他原因
                        reason = getResources().getString(R.string.other_reason);
                        reasonEditText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_cancel_engineer_btn_commit:
                if(NetworkUtils.isNetworkAvailable(this)){
                    submitCancel();
                }else {
                    //网络错误
                    MessageUtils.showToastResId(this, R.string.net_error);
                }
                break;
        }
    }


    /**
     * 提交取消
     */
    public void submitCancel() {
        String sendReason = reason;
        // Reset on every submit, so a key left at "cancelDescribe" by an earlier attempt does not
        // stick after the user switches to a preset option.
        reasonKey = "cancelReason";
        if(reason == null){
            //请选择取消订单的原因
            MessageUtils.showToastResId(this, R.string.choose_cancel_order_reason);
            return;
        }else if(reason.equals(getResources().getString(R.string.other_reason))){
            if(reasonEditText != null && reasonEditText.getVisibility() == View.VISIBLE){
                sendReason = reasonEditText.getText().toString();
                if(sendReason.equals("")){
                    //请输入其他取消订单的原因
                    MessageUtils.showToastResId(this, R.string.describe_your_other_reason);
                    return;
                }
                reasonKey = "cancelDescribe";
            }
        }

        // The dialog opened here is dismissed in both onError and onResponse, so every outcome of
        // the request closes it.
        MessageUtils.showLoadingDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketId);
        params.put(idKey, idValue);
        // Fixed value sent with every cancellation from this screen.
        params.put("selectStatus", "0");
        params.put(reasonKey, sendReason);

        JSONObject jsonObject = new JSONObject(params);
        com.zhy.http.okhttp.OkHttpUtils.postString().url("https://api.service.example/user/select")
                .content(jsonObject.toString())
                .mediaType(MediaType.parse("application/json"))
                .addHeader("access_token", accessToken)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception exception, int id) {
                MessageUtils.dismissLoadingDialog();
                ConsumerApp.handleError(exception.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MessageUtils.dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" for a missing key, so equals cannot throw here. A body
                    // that is not JSON is caught below and only printed, with no toast.
                    String result = jsonObject.optString("result");
                    String message = jsonObject.optString(ParamKeys.message);
                    if(result.equals("success")){
                        //取消成功
                        MessageUtils.showToastResId(CancelEngineerActivity.this , R.string.cancel_success);
                        goTo(CancelEngineerActivity.this, MainActivity.class);
                    }else{
                        MessageUtils.showToast(CancelEngineerActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
