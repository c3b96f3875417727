/*
 * Loads images into ImageViews through Glide, with overloads for a URL string, any other model, a
 * placeholder resource, and a circular crop. The constructor is protected, so subclasses can
 * exist, but getInstance always returns the base instance created when the class loads.
 */
package com.telvavio.baselib.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvavio.baselib.image.transform.CircleCropTransform;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    private static ImageLoader instance = new ImageLoader();

    protected ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * File等其它图片来源
     */
    public void loadImage(Context context, Object model, ImageView imageView) {
        // A call whose argument is statically a String picks the String overload above; other
        // types such as File land here.
        Glide.with(context).load(model).into(imageView);
    }

    public void loadImage(Context context, String url, int defaultRes, ImageView imageView) {
        // The same resource is shown while loading and again if the load fails.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    public void loadHeadImage(Context context, String url, ImageView imageView) {
        // CircleCropTransform is given the context and crops the loaded image for avatar display.
        Glide.with(context).load(url).transform(new CircleCropTransform(context)).into(imageView);
    }
}
