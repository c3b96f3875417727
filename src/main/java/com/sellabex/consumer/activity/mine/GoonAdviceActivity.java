/*
 * Sends a follow-up reply to an existing piece of feedback. The launching intent supplies
 * adviceTitle and adviceId. The user types text and may pick an image through ImagePickHelper,
 * whose callback stores the server path in advicePhoto and previews the local file. Submitting
 * posts adviceInfo, adviceId and, when present, advicePhoto as JSON with the access token. A
 * success reply sets result code 1131 and closes the screen.
 */
package com.sellabex.consumer.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.image.loader.ImageLoader2;
import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.SpUtils;
import com.telvavio.baselib.view.imagepicker.ImagePicker;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.imagepicker.ImagePickHelper;

import okhttp3.Call;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoonAdviceActivity extends BaseActivity {

    private EditText contentEdit;
    private String adviceTitle;
    private TextView titleText;
    private ImageView addImageView;
    private ImageView photoView;
    private TextView submitText;
    private String accessToken;
    /**
     * Id of the feedback being continued, taken from the "adviceId" extra and sent with every
     * reply.
     */
    private String adviceId;
    /**
     * Server-side path of the picked image, set only by the pick callback. It is null until an
     * image is picked, and each new pick replaces it, so only the last image is sent.
     */
    private String advicePhoto;
    private String adviceInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goonadvice;
    }

    @Override
    protected void initView() {
        super.initView();
        setTabBackVisible(true);
        setTabTitleText("继续提意见");
        titleText = byView(R.id.activity_goonadvice_titleEd);
        contentEdit = byView(R.id.activity_goonadvice_contentEd);
        submitText = byView(R.id.activity_goon_pleaseSubmit);
        submitText.setOnClickListener(this);
        addImageView = byView(R.id.activity_goonadvice_addImg);
        addImageView.setOnClickListener(this);
        photoView = byView(R.id.activity_goonadvice_Img);
    }

    @Override
    protected void initDatas() {
        // The intent must carry extras, because getExtras() is used directly to read the title and
        // id.
        Bundle bundle = getIntent().getExtras();
        adviceTitle = bundle.getString("adviceTitle");
        titleText.setText(adviceTitle);
        adviceId = bundle.getString("adviceId");
        // The token is read once here and reused for every submit while this screen is open.
        accessToken = SpUtils.getStringWithDefault(this, "access_token", null);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.activity_goon_pleaseSubmit:
                adviceInfo = contentEdit.getText().toString();
                // The map is built before the emptiness check, but empty text stops at the toast
                // and no request is sent.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("adviceInfo", adviceInfo);
                paramsMap.put("adviceId", adviceId);
                // With no image picked, the advicePhoto key is left out of the body entirely
                // rather than sent empty.
                if (advicePhoto != null && !advicePhoto.equals("")) {
                    paramsMap.put("advicePhoto", advicePhoto);
                }
                if (TextUtils.isEmpty(adviceInfo)) {
                    MessageUtils.showToast(this, "请填写意见建议");
                } else {
                    JSONObject infoJson = new JSONObject(paramsMap);
                    com.zhy.http.okhttp.OkHttpUtils.postString().url("https://api.repair-service.example/server/advice/replyAdvice").content(infoJson.toString()).mediaType(MediaType.parse("application/json"))
                            .addHeader("access_token", accessToken).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ConsumerApp.showMessage(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.optString(ParamKeys.result);
                                // optString never returns null, so this comparison does not throw.
                                // Any non-success reply leaves the screen open with no message.
                                if (result.equals(ParamKeys.success)) {
                                    // Result code 1131, with no data intent, tells the calling
                                    // screen that a reply was posted.
                                    setResult(1131);
                                    GoonAdviceActivity.this.finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ConsumerApp.showMessage(e.getMessage());
                            }
                        }
                    });
                }
                break;

            case R.id.activity_goonadvice_addImg:
                pickImage();
                break;


        }
    }

    private void pickImage() {
        KeyboardUtils.hideKeyboard(this);
        ImagePickHelper.pickImage(this, false, new ImagePicker.PickCallback() {

            @Override
            public void onImagePick(String localPath, String serverPath) {
                // serverPath goes into the request and localPath only feeds the preview, so the
                // preview shows the device copy of the image.
                GoonAdviceActivity.this.advicePhoto = serverPath;
                File file = new File(localPath);
                ImageLoader2.getInstance().loadImage(GoonAdviceActivity.this, file, photoView);
            }
        });
    }
}
