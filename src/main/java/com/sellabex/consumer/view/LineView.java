/*
 * A View that draws one grey, anti-aliased 2-pixel line between coordinates set through four
 * setters. The coordinates are in the view's own pixel space and default to 0.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画一条从(startx,starty)到(endx,endy)的线
 */
public class LineView extends View {
    private Paint paint = new Paint();
    private float startx;
    private float starty;
    private float endx;
    private float endy;

    public LineView(Context context) {
        super(context);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#999999"));
        // The stroke width is in pixels, not density-independent units.
        paint.setStrokeWidth(2);
    }

    /**
     * None of the setters calls invalidate, so set the coordinates before the view is drawn, or
     * invalidate afterwards for the change to show.
     */
    public void setStartx(float startx) {
        this.startx = startx;
    }

    public void setStarty(float starty) {
        this.starty = starty;
    }

    public void setEndx(float endx) {
        this.endx = endx;
    }

    public void setEndy(float endy) {
        this.endy = endy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws relative to the view's top-left corner, so points outside the view's bounds are
        // clipped.
        canvas.drawLine(startx, starty, endx, endy, paint);
    }
}
