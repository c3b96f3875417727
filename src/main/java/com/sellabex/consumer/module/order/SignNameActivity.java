/*
 * Captures a handwritten signature. The drawn view is rendered to a bitmap, saved to the cache
 * directory and uploaded, and the server path is returned as the "signature" extra with RESULT_OK.
 * Back and clear never set a result.
 */
package com.sellabex.consumer.module.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.FileUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.f.share.upload.ImageUploadTask;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.signview.SignNameView;

import java.io.File;

/**
 * 签名：把签名保存成图片并上传，返回图片key("signature")
 */
public class SignNameActivity extends DCBaseActivity {

    @BindView(R.id.sign_view)
    SignNameView signView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.submit_tv, R.id.clear_tv, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                submitSign();
                break;
            case R.id.clear_tv:
                signView.clear();
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    private void submitSign() {
        if (!signView.isSigned()) {
            MessageUtils.showToast(this, "请先签名");
            return;
        }
        // The bitmap takes the view's current size, and the white fill is drawn before the view,
        // so the strokes sit on white rather than on a transparent background.
        Bitmap bitmap = Bitmap.createBitmap(signView.getWidth(), signView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        signView.draw(canvas);
        // A timestamped name makes each saved signature a new file under the cache "sign" folder.
        File file = FileUtils.saveBitmap(bitmap, getCacheDir() + File.separator + "sign", "sign_" + System.currentTimeMillis());
        if (file == null) {
            MessageUtils.showToast(this, "签名保存失败，请重试");
            return;
        }
        // The result is set only from the upload callback, so the screen stays open until
        // onUploaded is called.
        new ImageUploadTask(this, new ImageUploadTask.UploadCallback() {
            @Override
            public void onUploaded(String localPath, String serverPath) {
                Intent intent = new Intent();
                intent.putExtra("signature", serverPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setImagePath(file.getAbsolutePath());
    }
}
