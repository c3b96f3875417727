/*
 * Crops a bitmap to a centred square and paints it as an anti-aliased circle, for use as a Glide
 * transformation. Glide calls transform, which passes the source and Glide's bitmap pool to
 * circleCrop. The output is square, and its side is the source's shorter side; the requested
 * outWidth and outHeight do not change it. getId supplies the key that Glide uses to tell this
 * transformation's cached results apart.
 */
package com.telvavio.baselib.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图像——圆形转换
 */
public class CircleCropTransform extends BitmapTransformation {

    public CircleCropTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    /**
     * Example: a 400x300 source gives size 300, x 50 and y 0, so a 300x300 square is cut from the
     * middle and the circle radius r is 150. A null source returns null before any bitmap is made.
     */
    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        //对bitmap进行裁剪
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A reused ARGB_8888 bitmap from the pool is tried first; a new one is allocated only when
        // the pool has none of that size.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        //创建渲染画布
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP is used on both axes, and the shader bitmap is already exactly size x size, so the
        // circle samples the cropped square one-to-one.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        //绘制圆形
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
