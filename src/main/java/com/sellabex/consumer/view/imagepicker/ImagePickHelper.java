/*
 * Opens the image picker and uploads the picked file before answering the caller, so the caller's
 * onImagePick receives the upload task's data and base64 rather than the local path.
 */
package com.sellabex.consumer.view.imagepicker;

import android.content.Context;

import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.view.imagepicker.ImagePicker;
import com.sellabex.consumer.f.share.upload.ImageUploadTask;

public class ImagePickHelper {
    public static void pickImage(final Context context, boolean isCropped, final ImagePicker.PickCallback callback) {
        ImagePicker.start(context, isCropped, new ImagePicker.PickCallback() {
            @Override
            public void onImagePick(final String path, String base64) {

                LogUtils.error("=imagePick====开始上传图片啦====>");

                // The picker's own base64 is not forwarded; the caller hears back only once the
                // upload callback fires.
                new ImageUploadTask(context, new ImageUploadTask.UploadCallback() {
                    @Override
                    public void onUploaded(String data, String base64) {
                        if (callback != null) {
                            callback.onImagePick(data, base64);
                        }
                    }
                }).setImagePath(path);

            }

            @Override
            public boolean isCanSelectImg() {
                // With no callback, selection is allowed; otherwise the caller decides.
                return callback == null || callback.isCanSelectImg();
            }
        });
    }
}
