/*
 * Shows one past suggestion by its id: the title, the description, the creation date, an optional
 * photo and a list of follow-up entries in a RecyclerView. initDatas reads adviceId from the
 * extras and calls loadAdviceInfo, which fetches the details with the stored access token and
 * fills the views. When the body carries a photo hash, loadAdviceInfo calls loadPhoto, which turns
 * the hash into a URL and loads the bitmap with Glide. The continue link opens GoonAdviceActivity
 * with the title and id, and a matching result runs loadAdviceInfo again to refresh the screen.
 */
package com.sellabex.consumer.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.telvavio.baselib.util.SpUtils;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.Picture;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.bean.minel.YourAdvicingBean;
import com.sellabex.consumer.constant.ParamKeys;
import com.sellabex.consumer.module.adapter.mine.AdvicingAdapter;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.NetworkUtils;

import okhttp3.Call;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 您的意见和建议的具体内容
 */

public class YourAdvicingActivity extends BaseActivity{
    private TextView timeText,titleText,contentText,goOnText;
    /**
     * adviceId comes from the launching intent; adviceTitle is filled from the response and
     * forwarded to GoonAdviceActivity, so it is still null if the continue link is tapped before
     * the details arrive.
     */
    private String adviceId, adviceTitle;
    private RecyclerView infoRecyclerView;
    private AdvicingAdapter adviceAdapter;
    private ImageView photoImage;
    /**
     * JPEG bytes of the displayed photo; null until Glide delivers the bitmap.
     */
    private byte[] photoBytes;
    /**
     * Request code for the continue screen; onActivityResult reacts only when this code comes back
     * together with result code 1131.
     */
    private final int REQUEST_CODE=1130;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_youradvicing;
    }

    @Override
    protected void initView() {
        super.initView();
        setTabTitleText("您的意见和建议");
        setTabBackVisible(true);

        infoRecyclerView = (RecyclerView) byView(R.id.activity_youradivicing_lv);
        adviceAdapter = new AdvicingAdapter(this);

        timeText = (TextView) byView(R.id.activity_youradvicing_timeTv);
        titleText = (TextView) byView(R.id.activity_youradvicing_titleTv);
        contentText = (TextView) byView(R.id.activity_youradvicing_contentTv);
        goOnText = (TextView) byView(R.id.activity_youradvicing_goon_tv);
        photoImage=(ImageView)byView(R.id.activity_youradvicing_img);
        photoImage.setOnClickListener(this);
        goOnText.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        // The launching intent must carry extras with adviceId; getExtras() returns null when
        // there are none.
        adviceId = getIntent().getExtras().getString("adviceId");

        // The layout manager is set now, but the adapter is attached only after the data arrives.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        infoRecyclerView.setLayoutManager(manager);
        loadAdviceInfo();
    }

    private void loadAdviceInfo(){
        final String accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        // Without a network or a stored token no request is made, and both cases show the same
        // network-error toast; the dismiss call closes any loading dialog that is still open.
        if(!NetworkUtils.isNetworkAvailable(this) || accessToken==null){
            MessageUtils.dismissLoadingDialog();
            MessageUtils.showToastResId(this, R.string.net_error);
            return;
        }
        MessageUtils.showLoadingDialog(this);
        OkHttpUtils
                .get()
                .url("https://api.service.example/server/advice/adviceInfo")
                .addParams("adviceId", adviceId)
                .addHeader("access_token", accessToken)
                .addHeader("Content-type", "application/json")
                .build()
                .execute(new StringCallback(){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MessageUtils.dismissLoadingDialog();
                        ConsumerApp.showError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MessageUtils.dismissLoadingDialog();
                        JSONObject dataObject;
                        try {
                            dataObject = new JSONObject(response);
                            String result = dataObject.optString(ParamKeys.result);
                            String msg = dataObject.optString(ParamKeys.message);
                            // optString returns an empty string for a missing field, so result is
                            // never null here.
                            if(result.equals(ParamKeys.success)){

                                // The response is parsed twice: Gson maps it into YourAdvicingBean
                                // for the typed fields, while org.json reads describePhoto
                                // directly from the body object.
                                YourAdvicingBean adviceBean = new Gson().fromJson(response, YourAdvicingBean.class);
                                List<YourAdvicingBean.BodyBean.InfoListBean> adviceList = adviceBean.getBody().getInfoList();
                                //获取建议标题
                                adviceTitle = adviceBean.getBody().getAdviceTitle();
                                //获取图片hash码
                                String body = dataObject.optString("body");
                                // optString returns an empty string when describePhoto is absent,
                                // so the photo view is hidden in that case.
                                final String hash=new JSONObject(body).optString("describePhoto");
                                if(hash!=null&&hash.length()>0){
                                    photoImage.setVisibility(View.VISIBLE);
                                    loadPhoto(hash);
                                }else{
                                    photoImage.setVisibility(View.GONE);
                                }

                                titleText.setText(adviceTitle);
                                contentText.setText(adviceBean.getBody().getDescribeInfo());
                                timeText.setText(adviceBean.getBody().getCreateDate());

                                // On a refresh the same adapter instance is given the new list and
                                // set on the RecyclerView again.
                                adviceAdapter.setItems(adviceList);
                                infoRecyclerView.setAdapter(adviceAdapter);
                            }else if(msg != null && msg.length() > 0){
                                MessageUtils.showToast(YourAdvicingActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



    }

    private void loadPhoto(String hash) {
        final String accessToken = SpUtils.getStringWithDefault(this, "access_token", null);
        // Offline or without a token, loadPhoto returns quietly, and the view keeps whatever image
        // it already shows.
        if(!NetworkUtils.isNetworkAvailable(this) || accessToken==null){
            return;
        }
        OkHttpUtils
                .get()
                .url("https://api.service.example/server/picture/downloadUrl")
                .addParams("hash", hash)
                .addHeader("access_token", accessToken)
                .addHeader("Content-type", "application/json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ConsumerApp.showError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object;
                        try {
                            object = new JSONObject(response);
                            String result = object.optString(ParamKeys.result);
                            // Only a success result loads anything; the body string is treated as
                            // the picture URL and wrapped in Picture for Glide.
                            if(result.equals(ParamKeys.success)){
                                String picUrl = object.optString("body");

                                // Glide is bound to the application context, so this load is not
                                // cancelled when the activity stops.
                                com.bumptech.glide.Glide.with(getApplicationContext())
                                        .load( new Picture(picUrl))
                                        .asBitmap()
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                //显示并保存
                                                ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
                                                // Quality 20 on the 0–100 scale makes a small, lossy
                                                // copy for photoBytes; the view still shows the full
                                                // bitmap.
                                                resource.compress(Bitmap.CompressFormat.JPEG,20,byteArrayOutputStream);
                                                photoBytes=byteArrayOutputStream.toByteArray();
                                                photoImage.setImageBitmap(resource);
                                            }
                                        });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        Bundle bundle = new Bundle();
        // The photo view also routes clicks here, but it has no case, so only super.onClick acts
        // on those clicks.
        switch(view.getId()){
            case R.id.activity_youradvicing_goon_tv:
                intent = new Intent(this, GoonAdviceActivity.class);
                bundle.putString("adviceTitle", adviceTitle);
                bundle.putString("adviceId", adviceId);
                intent.putExtras(bundle);
                // Started for a result, so a refresh can follow when GoonAdviceActivity returns.
                startActivityForResult(intent,REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and result code 1131 must both match; any other outcome leaves the
        // screen as it is, while a match fetches everything again, including the photo.
        if(requestCode==REQUEST_CODE&&resultCode==1131){
            loadAdviceInfo();
        }
    }
}
