// Stand-in for easeui's EaseTitleBar: a bar with a centred title.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EaseTitleBar extends FrameLayout {
    private final TextView titleView;

    /**
     * Holds only a centred title, unlike easeui's title bar, which also has left and right image
     * buttons.
     */
    public EaseTitleBar(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setPadding(0, 30, 0, 30);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }
}
