/*
 * Runs one image pick as a fragment with no view. start attaches it, onCreate opens the system
 * content chooser, and onActivityResult either hands the pick to a crop activity or copies it into
 * the crop directory. The callback then receives the local file path and the picked URI as text.
 * The fields are set only by start.
 */
package com.telvavio.baselib.view.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.telvavio.baselib.util.FileUtils;
import com.telvavio.baselib.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册选图（可裁剪），图片复制到裁剪目录后回调本地路径；以无界面Fragment接收结果
 */
public class ImagePicker extends Fragment {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;

    private boolean isCropped;
    private PickCallback callback;
    private Uri pickedUri;

    /**
     * The context must be a FragmentActivity, because it is cast to reach the support fragment
     * manager. commitAllowingStateLoss lets the add go through after the state has been saved.
     */
    public static void start(Context context, boolean isCropped, PickCallback callback) {
        ImagePicker picker = new ImagePicker();
        picker.isCropped = isCropped;
        picker.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(picker, ImagePicker.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chooser opens only on first creation, so a restored fragment does not launch a
        // second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_PICK && data.getData() != null) {
                pickedUri = data.getData();
                // Once a crop activity has started, the method returns without removing the
                // fragment, which stays attached to receive REQUEST_CROP. If no crop activity
                // exists, the original image is copied instead.
                if (isCropped && startCrop()) return;
                file = copy(pickedUri);
            } else if (requestCode == REQUEST_CROP) {
                Bitmap bitmap = data.getParcelableExtra("data");
                // The crop result prefers the inline bitmap requested through return-data.
                // Otherwise it copies the returned URI, or the originally picked one if no URI
                // came back.
                file = bitmap != null ? FileUtils.saveBitmap(bitmap, FileUtils.getCropDir(getActivity()).getPath(), "crop_" + System.currentTimeMillis())
                        : copy(data.getData() != null ? data.getData() : pickedUri);
            }
        }
        // A cancelled pick or a failed copy leaves file null, so the callback is skipped.
        // pickedUri is set whenever file is non-null, because both paths follow a successful pick.
        if (file != null && callback != null && callback.isCanSelectImg()) {
            callback.onImagePick(file.getPath(), pickedUri.toString());
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private boolean startCrop() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(pickedUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        try {
            startActivityForResult(intent, REQUEST_CROP);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Streams the content into a timestamped .jpg in 8 KB chunks, and try-with-resources closes
     * both streams. Any failure is logged and returns null.
     */
    private File copy(Uri uri) {
        File file = new File(FileUtils.getCropDir(getActivity()), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            LogUtils.error("==选择图片失败==>" + e.getMessage());
            return null;
        }
    }

    public interface PickCallback {
        void onImagePick(String path, String extra);

        /**
         * Defaults to true. Returning false drops a finished pick without calling onImagePick.
         */
        default boolean isCanSelectImg() {
            return true;
        }
    }
}
