/*
 * Decodes an image file downsampled so its longer side roughly fits a target width or height, in
 * RGB_565, which takes two bytes per pixel instead of four.
 */
package com.sellabex.consumer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 获取缩略图，加快bitmap加载速度
 */
public class BitmapDecoder {

    public static Bitmap decodeSampledBitmap(String pathName, float dw, float dh) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight and returns no pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

        options.inJustDecodeBounds = false;

        // 按较长边与目标尺寸之比计算采样率
        int w = options.outWidth;
        int h = options.outHeight;
        int ratio = 1;
        // Example: a 4000x3000 file with dw 800 gives ratio 5, which is then used as inSampleSize.
        if (w > h && w > dw) {
            ratio = (int) (options.outWidth / dw);
        } else {
            if (w <= h && h > dh) {
                ratio = (int) (options.outHeight / dh);
            }
        }
        // Square images take the second branch and are scaled by height against dh.
        options.inSampleSize = ratio;
        // Keeps the sample size at 1 or above, since the cast yields a negative ratio for negative
        // targets.
        options.inSampleSize = options.inSampleSize > 0 ? options.inSampleSize
                : 1;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }
}
