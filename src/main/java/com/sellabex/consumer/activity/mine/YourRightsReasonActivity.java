/*
 * Lets the user edit the reason for a rights claim and submit it together with the ticket and
 * photo passed in by the caller. initDatas fills the text box and the two id fields from the
 * launching intent. The save button in the title bar leads to submitReason. A successful server
 * reply hands the edited reason back to the caller and closes the screen. ticketId and rightPhoto
 * are read only from the intent, never edited here, and are sent as received.
 */
package com.sellabex.consumer.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 维权原因填写页
 */
public class YourRightsReasonActivity extends BaseActivity {

    /**
     * Title-bar button relabelled as save; because initView registers the activity as its
     * listener, its click arrives in onClick under the right_tv id.
     */
    private TextView saveView;
    private EditText reasonEdit;

    /**
     * Photo reference supplied by the caller; submitReason will not send the request while it is
     * empty.
     */
    private String rightPhoto;
    private String ticketId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_your_rights_reason;
    }

    @Override
    protected void initView() {
        super.initView();
        reasonEdit = (EditText) byView(R.id.activity_your_rights_reason_et);
        saveView = (TextView) byView(R.id.right_tv);
        saveView.setText("保存");
        saveView.setVisibility(View.VISIBLE);
        saveView.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        setTabTitleText(R.string.your_reason);
        setTabBackVisible(true);
        // Extras: "reason" prefills the box, while "ticketId" and "rightPhoto" are kept for the
        // request; without a bundle both fields stay null.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String reason = bundle.getString("reason");
                ticketId = bundle.getString("ticketId");
                rightPhoto = bundle.getString("rightPhoto");
                reasonEdit.setText(reason);
                Editable et = reasonEdit.getText();
                // The cursor goes to the trimmed length, not the raw length: for "  ok" the
                // trimmed length is 2, so the cursor lands right after the leading spaces instead
                // of at the end (index 4).
                int len = reasonEdit.getText().toString().trim().length();
                Selection.setSelection(et, len);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.right_tv:
                submitReason();
                break;

            default:
                break;
        }
    }

    private void submitReason() {
        // Both values come from shared preferences; a missing token is handled like having no
        // network, while a missing userId is still put into the request.
        String token = SpUtils.getStringWithDefault(this, "access_token", null);
        String userId = SpUtils.getStringWithDefault(this, ParamKeys.userId, null);

        if (!NetworkUtils.isNetworkAvailable(this) || (token == null)) {
            MessageUtils.showToastResId(this, R.string.net_error);
        } else {
            final String reason = reasonEdit.getText().toString();
            // A reason made only of whitespace counts as empty and shows the input prompt.
            if (reason.trim().equals("") || reason.length() <= 0) {
                MessageUtils.showToastResId(this, R.string.input_right_reason);
            } else if ((rightPhoto.equals("")) || (rightPhoto.length() <= 0)) {
                MessageUtils.showToastResId(this, R.string.upload_image);
            } else {
                // The body is a JSON object of these four fields, sent as application/json with
                // the token in the access_token header.
                Map<String, String> params = new HashMap<>();
                params.put("ticketId", ticketId);
                params.put(ParamKeys.userId, userId);
                params.put("reason", reason);
                params.put("rightPhoto", rightPhoto);
                JSONObject jObJSONObject = new JSONObject(params);
                // Both callbacks dismiss the loading dialog, whether the request fails or any
                // response arrives.
                MessageUtils.showLoadingDialog(this);
                com.zhy.http.okhttp.OkHttpUtils.postString()
                        .url("https://api.service.example/server/protectRights")
                        .content(jObJSONObject.toString())
                        .mediaType(MediaType.parse("application/json"))
                        .addHeader("access_token", token)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MessageUtils.dismissLoadingDialog();
                                ConsumerApp.reportError(e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                MessageUtils.dismissLoadingDialog();
                                if (response != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String result = jsonObject.optString("result");
                                        String message = jsonObject.optString(ParamKeys.message);
                                        // Compared with the literal "success"; any other result
                                        // shows the server's message and keeps the screen open.
                                        if (result.equals("success")) {
                                            MessageUtils.showToastResId(YourRightsReasonActivity.this, R.string.commit_success);
                                            Intent intent = new Intent();
                                            // The caller receives the reason exactly as typed,
                                            // untrimmed, under "changed_reason" with result code
                                            // 1110.
                                            intent.putExtra("changed_reason", reason);
                                            setResult(1110, intent);
                                            finish();
                                        } else {

                                            MessageUtils.showToast(YourRightsReasonActivity.this, message);
                                        }
                                    } catch (JSONException e) {
                                        // Malformed JSON is only logged; the dialog is already
                                        // gone and the user sees no message.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            }
        }
    }
}
