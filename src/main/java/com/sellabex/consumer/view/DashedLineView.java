/*
 * Draws a single dashed line across the view, either horizontal along the top edge or vertical
 * along the left edge, depending on an XML orientation attribute. initPaint fixes the colour,
 * orientation and stroke width once, while onDraw extends the path and builds the dash effect on
 * every pass.
 */
package com.sellabex.consumer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sellabex.consumer.R;

public class DashedLineView extends View{

    private static final int defaultLineColor = Color.parseColor("#999999");
    private int lineColor; //线条颜色
    private Paint linePaint = null;
    private Path linePath = null;
    private PathEffect dashEffect = null;
    /**
     * Read from attribute index 1; only the value 1 gives a vertical line, and any other value is
     * treated as horizontal.
     */
    private int orientation = 0; //0 - horizontal, 1 - vertical

    public DashedLineView(Context context) {
        super(context);
        initPaint(null);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    private void initPaint(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DashedLineView);
        // With no attributes, as from the one-argument constructor, the defaults apply: the colour
        // is defaultLineColor and the line is horizontal.
        lineColor = typedArray.getColor(0, defaultLineColor);
        orientation = typedArray.getInt(1, 0);
        linePaint = new Paint();
        linePath = new Path();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.margin_2));
        typedArray.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePath.moveTo(0,0);
        if (orientation == 1) linePath.lineTo(0,getHeight());
        else linePath.lineTo(getWidth(),0);
        // The intervals alternate a 5 px dash and a 5 px gap, and a phase of 1 shifts the
        // pattern's start by 1 px.
        dashEffect = new DashPathEffect(new float[]{5,5,5,5}, 1);
        linePaint.setPathEffect(dashEffect);
        canvas.drawPath(linePath,linePaint);
    }
}
