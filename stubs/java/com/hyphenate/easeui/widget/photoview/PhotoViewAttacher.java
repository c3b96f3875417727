// Stand-in for easeui's PhotoViewAttacher: holds the tap listener type.
package com.hyphenate.easeui.widget.photoview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
