/*
 * Final step of identity verification: it shows the name and ID number handed over by
 * InputIdentityActivity, lets the user pick an ID-card photo, and posts all of it as JSON to the
 * identity endpoint. initView must run before initDatas, because initDatas writes into the text
 * views that initView looks up. The picked photo path is kept in idPhotoPath, and submitIdentity
 * checks only that value before sending. On a success result the screen moves to UserInfoActivity
 * and closes itself; any other result or an unparseable reply leaves the user here with a failure
 * toast.
 */
package com.sellabex.consumer.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.image.loader.ImageLoader2;
import com.telvavio.baselib.util.SpUtils;
import com.telvavio.baselib.view.imagepicker.ImagePicker;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.mine.UserInfoActivity;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.imagepicker.ImagePickHelper;

import okhttp3.Call;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交个人信息认证界面
 */
public class IdentityCommitActivity extends BaseActivity {

    private TextView nameTv, idTv;
    private Button commitBtn;
    private TextView examsText;
    private ImageView idPhotoView;
    /**
     * Thumbnail path from the picker; it is null until an image is picked, and submitIdentity
     * stops with a toast while it is empty.
     */
    private String idPhotoPath;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_identitycommit;
    }

    @Override
    protected void initView() {
        super.initView();
        nameTv=((TextView)(byView(R.id.activity_identitycommit_nameTv)));
        idTv=((TextView)(byView(R.id.activity_identitycommit_idTv)));
        commitBtn=((Button)(byView(R.id.activity_identitycommit_btn)));
        examsText=((TextView)(byView(R.id.activity_identify_commit_exams_text)));
        idPhotoView=(ImageView)byView(R.id.activity_identity_idPhoto);
        commitBtn.setOnClickListener(this);
        idPhotoView.setOnClickListener(this);
        setTabBackVisible(true);
        setTabTitleText("身份证上传");
    }

    @Override
    protected void initDatas() {
        // Expects the extras Bundle built by InputIdentityActivity; the name and ID number are
        // read once and then live only in the text views, which submitIdentity reads back as the
        // request values.
        Bundle bundle=getIntent().getExtras();
        String name=bundle.getString(ParamKeys.fullName);
        String idNumber=bundle.getString(ParamKeys.idNumber);
        nameTv.setText(name);
        idTv.setText(idNumber);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()){
            case R.id.activity_identitycommit_btn:
                submitIdentity();
                break;
            case R.id.activity_identity_idPhoto:
                ImagePickHelper.pickImage(this, false, new ImagePicker.PickCallback(){
                    @Override
                    public void onImagePick(String originPath, String thumbPath) {
                        // The thumbnail path, not the original, is what gets sent as the ID-card
                        // picture; the original path is used only to display the photo.
                        idPhotoPath=thumbPath;
                        ImageLoader2.getInstance().loadImage(IdentityCommitActivity.this,originPath,idPhotoView);
                        // The commit button is enabled only here, once a photo has been chosen.
                        commitBtn.setEnabled(true);
                    }
                });
            default:
                break;
        }
    }

    private void submitIdentity(){
        if(TextUtils.isEmpty(idPhotoPath)){
            MessageUtils.showToast(this,"请上传图片");
            return;
        }
        MessageUtils.showLoadingDialog(this);
        // The user id and access token come from shared preferences and default to null when
        // nothing is stored.
        String userId= SpUtils.getStringWithDefault(this,ParamKeys.userId,null);
        String name=nameTv.getText().toString();
        String idNumber=idTv.getText().toString();
        String accessToken=SpUtils.getStringWithDefault(this,"access_token",null);

        Map<String,Object> params=new HashMap<>();
        params.put(ParamKeys.userId,userId);
        params.put(ParamKeys.idCardPicture,idPhotoPath);
        params.put(ParamKeys.idNumber,idNumber);
        params.put(ParamKeys.fullName,name);
        // The map becomes the JSON request body, with the ParamKeys constants as field names.
        JSONObject object=new JSONObject(params);
        OkHttpUtils
                .postString()
                .url("https://api.service.example/server/comsumer/saveIdentify")
                .content(object.toString())
                .mediaType(MediaType.parse("application/json"))
                .addHeader("access_token", accessToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading dialog shown before the request is dismissed on both the
                        // error and the response path.
                        MessageUtils.dismissLoadingDialog();
                        ConsumerApp.showError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            MessageUtils.dismissLoadingDialog();
                            JSONObject jsonObject=new JSONObject(response);
                            String result=jsonObject.optString(ParamKeys.result);
                            // Success depends only on the result field equalling
                            // ParamKeys.success; optString yields an empty string when the field
                            // is missing, which falls to the failure toast.
                            if(ParamKeys.success.equals(result)){
                                MessageUtils.showToast(IdentityCommitActivity.this,"上传成功");
                                goTo(IdentityCommitActivity.this,UserInfoActivity.class);
                                finish();
                            }else{
                                MessageUtils.showToast(IdentityCommitActivity.this,"上传失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MessageUtils.showToast(IdentityCommitActivity.this,"上传失败");
                        }
                    }
                });
    }
}
