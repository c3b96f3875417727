/*
 * Shows the single image whose address arrives in the "imageUrl" extra in a zoomable photo view,
 * loading it with ImageLoader2. Tapping the back icon acts like the system back key.
 */
package com.sellabex.consumer.module.photo;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;

public class BigPhotoActivity extends DCBaseActivity {

    @BindView(R.id.activity_big_image)
    EasePhotoView bigImage;

    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra("imageUrl");
        ImageLoader2.getInstance().loadImage(this, imageUrl, bigImage);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        onBackPressed();
    }
}
