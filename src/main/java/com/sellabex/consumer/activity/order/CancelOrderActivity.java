/*
 * Lets the user pick why an order should be cancelled and posts the ticket id with that reason as
 * JSON. Which reason options appear depends on the "activity" extra in the launching intent. The
 * radio-group listener set in initDatas records the chosen option's text and shows the free-text
 * box only for the last option. The commit tap checks connectivity and then calls submitCancel,
 * which validates, sends the request and handles the reply. On success the user is sent to
 * MainActivity; otherwise the server's message is shown.
 */
package com.sellabex.consumer.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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
 * 取消订单
 */

public class CancelOrderActivity extends BaseActivity {
    /**
     * reason is null until an option is checked. It then holds the option's display text.
     */
    private String reason = null;
    /**
     * Stays null when the intent has no extras; the request then carries that null ticketId.
     */
    private String ticketId = null;
    /**
     * Request key for the reason. submitCancel sets it to "cancelDescribe" only when a typed
     * custom reason is sent.
     */
    private String reasonKey = "cancelReason";

    private RadioGroup radioGroup;
    private EditText reasonEditText;
    private Button commitButton;
    /**
     * The seven buttons are held only so initDatas can choose which ones are visible; the listener
     * tells them apart by id.
     */
    private RadioButton radioReason1;
    private RadioButton radioReason2;
    private RadioButton radioReason3;
    private RadioButton radioReason4;
    private RadioButton radioReason5;
    private RadioButton radioReason6;
    private RadioButton radioReason7;

    private String accessToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initView() {
        super.initView();

        radioGroup = (RadioGroup) byView(R.id.activity_cancel_order_rg);
        reasonEditText = (EditText) byView(R.id.activity_cancel_order_et);
        commitButton = (Button) byView(R.id.activity_cancel_order_btn_commit);
        radioReason1 = (RadioButton) byView(R.id.activity_cancel_order_rb1);
        radioReason2 = (RadioButton) byView(R.id.activity_cancel_order_rb2);
        radioReason3 = (RadioButton) byView(R.id.activity_cancel_order_rb3);
        radioReason4 = (RadioButton) byView(R.id.activity_cancel_order_rb4);
        radioReason5 = (RadioButton) byView(R.id.activity_cancel_order_rb5);
        radioReason6 = (RadioButton) byView(R.id.activity_cancel_order_rb6);
        radioReason7 = (RadioButton) byView(R.id.activity_cancel_order_rb7);

        bindClickListener();
    }

    protected void bindClickListener(){
        commitButton.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabBackVisible(true);
        setTabRightImageIsVisible(false);
        setTabTitleText(R.string.cancel_order);

        //get params
        Intent intent = getIntent();
        if(intent != null){
            Bundle extras = intent.getExtras();
            if(extras != null){
                ticketId = extras.getString("ticketId");

                //显示的内容不同
                String activity = extras.getString("activity");
                // A missing or empty "activity" extra shows options 1, 2 and 7. Any other value,
                // for example "detail", shows options 3 through 7. Option 7 (other reason) is
                // visible in both cases.
                if(activity == null || activity.equals("")){
                    radioReason1.setVisibility(View.VISIBLE);
                    radioReason2.setVisibility(View.VISIBLE);
                    radioReason3.setVisibility(View.GONE);
                    radioReason4.setVisibility(View.GONE);
                    radioReason5.setVisibility(View.GONE);
                    radioReason6.setVisibility(View.GONE);
                    radioReason7.setVisibility(View.VISIBLE);
                }else {
                    radioReason1.setVisibility(View.GONE);
                    radioReason2.setVisibility(View.GONE);
                    radioReason3.setVisibility(View.VISIBLE);
                    radioReason4.setVisibility(View.VISIBLE);
                    radioReason5.setVisibility(View.VISIBLE);
                    radioReason6.setVisibility(View.VISIBLE);
                    radioReason7.setVisibility(View.VISIBLE);
                }
            }
        }
        // Read once when the screen starts and sent as the access_token header. It may be null if
        // nothing was stored.
        accessToken = SpUtils.getStringWithDefault(this ,"access_token", null);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case copies the option's display string into reason. Only option 7 makes
                // the text box visible, so it is the only path into the custom-text branch of
                // submitCancel.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.activity_cancel_order_rb1://重发需求
                        reason = getResources().getString(R.string.resend_demand);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    case R.id.activity_cancel_order_rb2://取消需求
                        reason = getResources().getString(R.string.demand_cancel);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    case R.id.activity_cancel_order_rb3:
                        reason = getResources().getString(R.string.get_engineer);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    case R.id.activity_cancel_order_rb4://暂时没使用需求
                        reason = getResources().getString(R.string.no_service);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    case R.id.activity_cancel_order_rb5://价格原因
                        reason = getResources().getString(R.string.price_reason);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    case R.id.activity_cancel_order_rb6://不喜欢工程师
                        reason = getResources().getString(R.string.no_nice_engineer);
                        reasonEditText.setVisibility(View.GONE);
                        break;
                    case R.id.activity_cancel_order_rb7://其他原因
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
            case R.id.activity_cancel_order_btn_commit:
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
    private void submitCancel() {
        // Reset first so that a "cancelDescribe" key left by an earlier attempt is not reused when
        // the user later picks a preset option.
        reasonKey = "cancelReason";
        String sendReason = reason;
        if(reason == null){
            //请选择取消订单的原因
            MessageUtils.showToastResId(this, R.string.choose_cancel_order_reason);
            return;
        }else if(reason.equals(getResources().getString(R.string.other_reason))
                && reasonEditText.getVisibility() == View.VISIBLE){
            if(reasonEditText != null){
                sendReason = reasonEditText.getText().toString();
                if(sendReason.equals("")){
                    //请输入其他取消订单的原因
                    MessageUtils.showToastResId(this, R.string.describe_your_other_reason);
                    return;
                }
            }
            reasonKey = "cancelDescribe";
        }

        // The loading dialog is closed in both callbacks below, whether the request fails or
        // returns.
        MessageUtils.showLoadingDialog(this);
        Map<String, String> params = new HashMap<>();
        // Only two fields are sent, the ticket and a single reason key. Unlike the engineer
        // cancellation, there is no identity field and no selectStatus.
        params.put("ticketId", ticketId);
        params.put(reasonKey, sendReason);

        JSONObject jsonObject = new JSONObject(params);
        com.zhy.http.okhttp.OkHttpUtils.postString().url("https://api.service.example/server/ticket/goBackStatus")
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
                    String result = jsonObject.optString("result");
                    String message = jsonObject.optString(ParamKeys.message);
                    // result becomes "" when the key is missing, which counts as failure and falls
                    // through to the message toast.
                    if(result.equals(ParamKeys.success)){
                        //取消成功
                        MessageUtils.showToastResId(CancelOrderActivity.this , R.string.cancel_order_success);
                        goTo(CancelOrderActivity.this, MainActivity.class);
                    }else{
                        // message is "" when the response has no such key, so the toast may be
                        // blank. A body that is not valid JSON is caught below and only printed.
                        MessageUtils.showToast(CancelOrderActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
