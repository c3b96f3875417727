/*
 * Binds each picture URL string to an ImageView through Glide, loading it as a Bitmap into a
 * SimpleTarget that is kept as the view's tag. When the load finishes, a compressed JPEG copy is
 * stored per position in photoBytes and the bitmap is shown.
 */
package com.sellabex.consumer.module.adapter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.easeui.utils.Picture;
import com.sellabex.consumer.R;
import com.sellabex.consumer.module.adapter.CommonListAdapter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureAdapter extends CommonListAdapter<String> {

    private Bundle extras;
    private Map<Integer, byte[]> photoBytes;

    public PictureAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        extras = new Bundle();
        photoBytes = new HashMap();
    }

    @Override
    public void bindView(ConvertHolder holder, String item, final int position) {
        final ImageView imageView = (ImageView) holder.findView(R.id.picture_image);
        // A reused row may still have a load in flight from its last item; clearing that target
        // keeps it from later painting the wrong picture here.
        Object previous = imageView.getTag(R.id.picture_image);
        if (previous instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                //压缩

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 20 on the 0–100 scale is low, which keeps the stored bytes small.
                resource.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                byte[] bytes = baos.toByteArray();
                // Keyed by list position, so a reload of the same row replaces its earlier bytes.
                photoBytes.put(position, bytes);
                imageView.setImageBitmap(resource);
            }
        };
        imageView.setTag(R.id.picture_image, target);
        Glide.with(context).load(new Picture(item)).asBitmap().into(target);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(photoBytes.get(position) != null){
                }
            }
        });

    }

}
