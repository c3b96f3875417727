/*
 * Collects a title, content, optional email, a contact switch and an optional picked image, and
 * posts them as one JSON object to the advice endpoint. initView and initData bind the widgets and
 * route the submit, camera and preview clicks to onClick. pickPhoto stores the picked file name in
 * photoPath and previews the file. submitAdvice validates the input, builds the request and, when
 * the result is success, clears the form and calls the host's ActionCallback. photoPath is shared
 * state: the picker sets it, the request reads it, and a successful submit resets it.
 */
package com.sellabex.consumer.advice;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.telvavio.baselib.util.SpUtils;
import com.telvavio.baselib.view.imagepicker.ImagePicker;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.listener.ActionCallback;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.fragment.BaseFragment;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.imagepicker.ImagePickHelper;

import okhttp3.Call;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交意见
 */
public class AdviceSubmitFragment extends BaseFragment implements View.OnClickListener {

    private EditText titleEdit;
    private EditText emailEdit;
    private EditText contentEdit;
    private Switch canContactSwitch;
    private TextView submitButton;
    private ImageView cameraButton;
    private ImageView photoView;
    private ActionCallback callback;

    private byte[] photoBytes;
    private String photoPath;

    private String userId;
    private String title;
    private String email;
    private String content;
    private String canContact;

    /**
     * Creates the fragment with an empty argument Bundle, since nothing is passed in.
     */
    public static AdviceSubmitFragment newInstance() {
        Bundle bundle = new Bundle();
        AdviceSubmitFragment fragment = new AdviceSubmitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advicing;
    }

    @Override
    protected void initView() {

        titleEdit = (EditText) findView(R.id.adviceTitleEdit);
        contentEdit = (EditText) findView(R.id.inputAdviceEdit);
        emailEdit = (EditText) findView(R.id.adviceEmailEdit);
        canContactSwitch = (Switch) findView(R.id.switch2);
        submitButton = (TextView) findView(R.id.pleaseSubmit);
        cameraButton = (ImageView) findView(R.id.selectImageCamera);
        photoView = (ImageView) findView(R.id.selectImageView);
        // The preview image's listener is set here and the other two in initData, but all three
        // clicks go through onClick.
        photoView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);

        // callback stays null when the host activity does not implement ActionCallback, and it is
        // checked before use after a successful submit.
        if (getActivity() instanceof ActionCallback) {
            callback = (ActionCallback) getActivity();
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.pleaseSubmit:
                submitAdvice();
                break;
            case R.id.selectImageCamera:
                pickPhoto();
                break;
            case R.id.selectImageView:
                if (photoBytes != null) {
                    Bundle bundle = new Bundle();
                }
                break;
        }
    }

    private void pickPhoto() {
        ImagePickHelper.pickImage(getContext(), false, new ImagePicker.PickCallback() {
            @Override
            public void onImagePick(String filePath, String fileName) {

                // Only the file name goes into the request as describePhoto; the full path is used
                // just to build the File for the preview.
                photoPath = fileName;
                File file = new File(filePath);

                ImageLoader2.getInstance().loadImage(getActivity(), file, photoView);
            }
        });
    }

    private void submitAdvice() {

        // userId is read from shared preferences with a null default and is put into the params as
        // read.
        userId = SpUtils.getStringWithDefault(context, ParamKeys.userId, null);
        title = titleEdit.getText().toString();
        // A title made only of whitespace counts as empty, so a toast is shown and no request is
        // sent; content is checked the same way below, while email is not checked at all.
        if (title.trim().equals("")) {
            MessageUtils.showToastResId(getActivity(), R.string.input_title);
            return;
        }

        content = contentEdit.getText().toString();
        if (content.trim().equals("")) {
            MessageUtils.showToastResId(getActivity(), R.string.input_content);
            return;
        }

        email = emailEdit.getText().toString();
        canContact = canContactSwitch.isChecked() ? "1" : "0";//"1": can contact you

        // The listener is replaced on every submit, and the value for this request is already
        // fixed at the line above from isChecked, so a later toggle only changes the field until
        // the next submit reads the switch again.
        canContactSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    canContact = "1";
                } else {
                    canContact = "0";
                }
            }
        });

        // The stored access token is sent as a request header, not in the body.
        String accessToken = SpUtils.getStringWithDefault(context, "access_token", null);

        //$ 提交建议
        Map<String, String> params = new HashMap<>();
        params.put(ParamKeys.userId, userId);
        params.put("adviceTitle", title);
        params.put("contantMail", email);

        // describePhoto is only included when an image was picked since the last successful
        // submit.
        if (photoPath != null) {
            params.put("describePhoto", photoPath);
        }

        params.put("canContant", canContact);
        params.put("describeInfo", content);
        JSONObject body = new JSONObject(params);

        // The loading dialog is dismissed in both onError and onResponse.
        MessageUtils.showLoadingDialog(context);

        // postString sends the JSON text as the raw request body with the application/json media
        // type.
        com.zhy.http.okhttp.OkHttpUtils.postString()
                .url("https://api.service.example/server/advice/createAdvice")
                .content(body.toString())
                .mediaType(MediaType.parse("application/json"))
                .addHeader("access_token", accessToken)
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsumerApp.log(e.getMessage());

                MessageUtils.dismissLoadingDialog();
                MessageUtils.showToast(context, "提交失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {

                MessageUtils.dismissLoadingDialog();

                try {
                    JSONObject json = new JSONObject(response);

                    // optString yields an empty string when the key is missing, so equals is safe;
                    // a result other than success leaves the form as it is and shows nothing.
                    String result = json.optString(ParamKeys.result);

                    if (result.equals(ParamKeys.success)) {
                        MessageUtils.showToast(context, "您的建议已收到!感谢!我们会尽快答复您");

                        // Clearing the fields and photoPath stops the next submit from resending
                        // the same photo name; the switch keeps its state.
                        titleEdit.setText("");
                        contentEdit.setText("");
                        emailEdit.setText("");
                        photoView.setImageBitmap(null);
                        photoPath = null;

                        if (callback != null) {
                            callback.perform();
                        }
                    }

                } catch (JSONException e) {
                    // A body that is not JSON is only printed, because the dialog was already
                    // dismissed before parsing.
                    e.printStackTrace();
                }
            }
        });
    }
}
