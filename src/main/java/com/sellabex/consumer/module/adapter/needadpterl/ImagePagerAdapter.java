/*
 * Shows a swipeable set of images, one page per path in imageUrls, each decoded through
 * BitmapDecoder into an EasePhotoView. The hosting Context must implement ImageTapListener, and a
 * tap on any page's photo is passed on through onTap. No page appears until setImageUrls is
 * called, since the count is zero while the list is null.
 */
package com.sellabex.consumer.module.adapter.needadpterl;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.hyphenate.easeui.widget.photoview.PhotoViewAttacher;
import com.sellabex.consumer.R;
import com.sellabex.consumer.util.BitmapDecoder;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<String> imageUrls;
    private Context context;
    private ImageTapListener tapListener;

    public ImagePagerAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException here if the Context does not implement ImageTapListener.
        this.tapListener = (ImageTapListener) context;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        // Keeps the caller's list itself, and notifyDataSetChanged makes the pager read getCount
        // again.
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so it is added exactly once below; the returned view is also
        // the page key that isViewFromObject compares and destroyItem removes.
        View v = LayoutInflater.from(context).inflate(R.layout.item_big_viewpager, container, false);
        EasePhotoView imageView = (EasePhotoView) v.findViewById(R.id.item_big_viewpager_img);
        imageView.setImageBitmap(BitmapDecoder.decodeSampledBitmap(imageUrls.get(position), 1080.0F, 720.0F));
        container.addView(v);
        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                tapListener.onTap();
            }
        });
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
