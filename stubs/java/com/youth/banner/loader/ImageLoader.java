// Stand-in for banner's ImageLoader: the app's subclass shows one banner item in an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    protected abstract void displayImage(Context context, Object path, ImageView imageView);

    public final void show(Context context, Object path, ImageView imageView) {
        displayImage(context, path, imageView);
    }
}
