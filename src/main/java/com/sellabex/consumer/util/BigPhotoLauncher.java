/*
 * Opens the full-screen photo activity for one image URL, which is placed in the extras under
 * "imageUrl" as a Serializable string.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellabex.consumer.module.photo.BigPhotoActivity;

/**
 * 显示大图
 */
public class BigPhotoLauncher {
    public static void openBigPhoto(Context context, String imageUrl) {
        Intent intent = new Intent(context, BigPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageUrl", imageUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
