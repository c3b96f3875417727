/*
 * Draws a pill-shaped horizontal progress bar: a full-width background line and a filled line in
 * proportion to progress. Both are stroked with round caps as thick as the view is tall, with an
 * optional white label over the filled part. setProgress stores the fraction and text and asks for
 * a redraw. onLayout sets the final thickness.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telvavio.baselib.util.ColorUtils;
import com.sellabex.consumer.R;

public class RectangleProgressBar extends View {
    private Paint progressPaint, backgroundPaint, textPaint;
    private String text;
    private float progress;
    private int strokeWidth;
    private int radius;
    private RectF progressRect;

    public RectangleProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public RectangleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RectangleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        strokeWidth = (int) getResources().getDimension(R.dimen.margin_25);
        radius = strokeWidth / 2;
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setupPaint(progressPaint, ColorUtils.getColorValue(getContext(), R.color.main_color));
        setupPaint(backgroundPaint, ColorUtils.getColorValue(getContext(), R.color.bg_color));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getResources().getDimension(R.dimen.font_14));
        textPaint.setColor(Color.WHITE);
        // STROKE style draws the label as white outlined glyphs.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        progressRect = new RectF();
    }

    private void setupPaint(Paint paint, int color) {
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The stroke width equals the view height and the lines sit at y = radius, so each
        // round-capped line fills the height exactly. For example, height 20 gives width 20 and
        // radius 10.
        this.strokeWidth = getHeight();
        progressPaint.setStrokeWidth(this.strokeWidth);
        backgroundPaint.setStrokeWidth(this.strokeWidth);
        radius = this.strokeWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progressWidth = getWidth() * progress;
        // Round caps extend radius past each end point, so a line from radius to width - radius
        // covers 0 to width. For width 200 and progress 0.5, the fill runs from 10 to 90 and its
        // caps reach 0 to 100.
        canvas.drawLine(radius, radius, getWidth() - radius, radius, backgroundPaint);
        if (progressWidth == 0) {
            canvas.drawLine(0, 0, 0, 0, progressPaint);
        } else {
            canvas.drawLine(radius, radius, progressWidth - radius, radius, progressPaint);
        }

        progressRect.left = radius;
        progressRect.top = radius;
        progressRect.right = progressWidth - radius;
        progressRect.bottom = radius;

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // progressRect has top and bottom both at radius, so this reduces to radius - (top +
        // bottom) / 2 of the font metrics, centring the glyph box on the line. For example, top
        // -15, bottom 4 and radius 10 give 15.
        int baseline = (int) (progressRect.top + (progressRect.bottom - progressRect.top
                - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top);

        // centerX is progressWidth / 2, so the label sits in the middle of the filled part. No
        // label is drawn until setProgress has supplied the text.
        if (text != null) {
            canvas.drawText(text, progressRect.centerX(), baseline, textPaint);
        }
    }


    /**
     * @param progress 0 <= progress <= 1
     */
    public void setProgress(float progress, String text) {
        // progress is a fraction of the width, not a percentage, and null text hides the label.
        // invalidate schedules onDraw with the new values.
        this.text = text;
        this.progress = progress;
        invalidate();
    }
}
