/*
 * Encodes a bitmap into PNG bytes in memory and can recycle it afterwards.
 */
package com.sellabex.consumer.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class ImageCompressor {
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        if (recycle) {
            // Once the bitmap is recycled, the caller must not draw or read it again.
            bitmap.recycle();
        }


        final byte[] result = baos.toByteArray();

        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
