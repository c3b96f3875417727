/*
 * A NestedScrollView that passes each scroll position change to one optional listener after the
 * base class has handled it.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 带滚动监听的scrollview
 */
public class ScrollChangedView extends NestedScrollView {
    /**
     * Only one listener is kept: setting another replaces it, and null stops notifications.
     */
    private OnScrollChangedListener listener;

    public ScrollChangedView(Context context) {
        super(context);
    }

    public ScrollChangedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The new horizontal and vertical offsets come first, then the previous ones.
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrolled(int left, int top, int oldLeft, int oldTop);
    }
}
