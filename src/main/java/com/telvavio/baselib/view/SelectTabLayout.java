/*
 * Builds a horizontal row of equal-width text tabs, one for each TITLES entry, and marks one of
 * them with the main colour and bold type while the others get the secondary colour. Each tab
 * keeps its index as its tag. A click reads the index back, restyles every tab and reports the
 * index to the listener. The constructor selects tab 0 without notifying anyone, since no listener
 * can be set yet at that point.
 */
package com.telvavio.baselib.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavio.baselib.R;

/**
 * 两个选项卡：0 密码登录，1 验证码登录
 */
public class SelectTabLayout extends LinearLayout implements View.OnClickListener {

    private static final String[] TITLES = {"密码登录", "验证码登录"};

    /**
     * Sized from TITLES, so onClick and select follow whatever number of titles exists.
     */
    private TextView[] tabs = new TextView[TITLES.length];
    private OnSelectListener onSelectListener;

    public SelectTabLayout(Context context) {
        this(context, null);
    }

    public SelectTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            tabs[i] = new TextView(context);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(this);
            // A width of zero with weight 1 splits the row equally between the tabs.
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.main_color : R.color.font_9));
            tabs[i].setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        select(position);
        // The listener also fires when the tab that is already selected is clicked again.
        if (onSelectListener != null) onSelectListener.onTabSelected(position);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onTabSelected(int position);
    }
}
