/*
 * A full-width, wrap-height PopupWindow with a transparent background that closes on outside
 * touches. Its content is inflated from the subclass layout on the first show only: show inflates
 * the view, sets it, calls onContentViewCreated and then onFirstShow, and drops the popup below
 * the anchor.
 */
package com.telvavio.baselib.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow基类：第一次show时创建内容并回调onFirstShow
 */
public abstract class BasePopup extends PopupWindow {

    private Context context;

    public BasePopup(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public abstract int getLayoutId();

    protected void onContentViewCreated(View contentView) {
    }

    public void onFirstShow() {
    }

    public Context getContext() {
        return context;
    }

    public void show(View anchor) {
        // A content view set some other way before the first show skips the inflation and both
        // hooks.
        if (getContentView() == null) {
            View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            setContentView(contentView);
            onContentViewCreated(contentView);
            onFirstShow();
        }
        showAsDropDown(anchor);
    }
}
