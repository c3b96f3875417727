/*
 * Draws filled circles, in a colour taken from XML, centred on either the two top corners or the
 * two bottom corners of a LinearLayout. The constructor reads the attributes once into fields that
 * onDraw uses, and setNeedCircle turns the drawing on or off and redraws.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sellabex.consumer.R;

/**
 * 给父UI添加两端的圆角效果
 */
public class ArcCardLayout extends LinearLayout {
    private int circleColor;
    private float radius;
    private Paint circlePaint;
    private boolean circleAtTop;
    /**
     * Defaults to true, so the circles are drawn unless setNeedCircle(false) is called.
     */
    private boolean needCircle = true;

    public void setNeedCircle(boolean needCircle) {
        this.needCircle = needCircle;
        invalidate();
    }

    public ArcCardLayout(Context context) {
        this(context, null);
    }

    public ArcCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcCardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ArcCardLayout, defStyle, 0);
        int n = a.getIndexCount();

        // Only attributes present in the XML are visited. An absent radius leaves radius at 0, and
        // an absent colour leaves circleColor at 0, which is fully transparent. Cases 0, 1 and 2
        // are indexes into the ArcCardLayout styleable array.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            switch (attr) {
                case 0: // 圆的颜色
                    circleColor = a.getColor(attr, Color.GRAY);
                    break;
                case 1: // 圆是否画在顶部
                    circleAtTop = a.getBoolean(attr, false);
                    break;
                case 2: // 圆的半径
                    radius = a.getDimensionPixelSize(attr, 10);
                    break;
                default:
                    break;
            }

        }

        a.recycle();

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setDither(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needCircle) {
            if (circleAtTop) {
                // Each circle is centred exactly on a corner, so only the quarter that lies inside
                // the view's bounds is visible.
                canvas.drawCircle(0, 0, radius, circlePaint);
                canvas.drawCircle(getWidth(), 0, radius, circlePaint);
            } else {
                canvas.drawCircle(0, getHeight(), radius, circlePaint);
                canvas.drawCircle(getWidth(), getHeight(), radius, circlePaint);
            }
        }
    }
}
