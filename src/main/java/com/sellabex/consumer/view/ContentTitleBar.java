/*
 * Builds a horizontal, vertically centred row that holds an inflated vertical_bar view followed by
 * a bold 16 sp title TextView. The title's first text comes from the ContentTitleBar XML
 * attribute, and setTitleText replaces it later.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.sellabex.consumer.R;

public class ContentTitleBar extends LinearLayout {

    private String title;
    private TextView titleView;

    /**
     * This constructor has no attributes, so title stays null and the label starts empty until
     * setTitleText is called.
     */
    public ContentTitleBar(Context context) {
        super(context);
        initView();
    }

    public ContentTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because initView copies title into the new
        // TextView.
        readAttributes(context, attrs);
        initView();
    }

    public ContentTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ContentTitleBar);
        title = ta.getString(0);
        ta.recycle();
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(ViewUtils.inflateView(this, R.layout.vertical_bar));

        titleView = new TextView(getContext());
        titleView.setTextSize(16);
        titleView.setTextColor(ColorUtils.getColorValue(getContext(), R.color.font_3));
        titleView.setText(title);
        // Fake bold thickens the glyph strokes on the paint instead of selecting a bold typeface.
        titleView.getPaint().setFakeBoldText(true);
        this.addView(titleView);
    }

    public void setTitleText(String title) {
        if (titleView != null) titleView.setText(title);
    }
}
