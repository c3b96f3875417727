/*
 * Custom view that draws a six-axis radar chart. onMeasure sizes the view, capped at maxSize, and
 * derives the center, the outer radius and four inner ring radii. onDraw then draws five
 * concentric hexagons, six axes, a title and value at each vertex, and a filled polygon whose
 * vertices sit at ranks[i] / maxValue of the outer radius. setTitles and setRanks replace the
 * arrays and request a redraw. Every draw step reads geometry fields set in onMeasure.
 */
package com.sellabex.consumer.view.polygon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 六维图
 */
public class SixPolygonChartView extends View {

    /**
     * 默认大小
     */
    private int maxSize = 500;

    /**
     * Outer hexagon radius: half the measured height minus the top padding and the label band from
     * getTopPadding.
     */
    private float radius;
    /**
     * 中心点的x,y值
     */
    private int centerX;
    private int centerY;

    /**
     * 最大值
     */
    private Double maxValue = 5.0;

    /**
     * 内层圆环半径
     */
    private float ringRadius4;
    private float ringRadius3;
    private float ringRadius2;
    private float ringRadius1;
    /**
     * Scratch fields that drawRing and drawData overwrite for each vertex they add to a path.
     */
    private float pointX;
    private float pointY;

    /**
     * 圆环上每个角度的间隔
     */
    double angleStep = Math.PI * 2 / 6;

    private Paint linePaint;
    private Paint fillPaint;
    private Paint labelPaint;
    private Paint valuePaint;

    private Double spareValue1 = 0d;
    private Double spareValue2 = 0d;
    private Double spareValue3 = 0d;
    private Double spareValue4 = 0d;
    private Double spareValue5 = 0d;
    private Double spareValue6 = 0d;
    /**
     * ranks and titles need at least six entries, because drawLabels and drawData index 0 to 5
     * directly.
     */
    private Double[] ranks = {0d, 0d, 0d, 0d, 0d, 0d};
    private String[] titles = {"", "", "", "", "", ""};

    /**
     * Scratch value that drawData reuses for each vertex's distance from the center.
     */
    private Double scaledRank = 0d;

    /**
     * Bounds of a fixed sample string in the label paint. Its width and height set the label
     * offsets in drawLabels and the label band in getTopPadding.
     */
    private Rect textBounds;

    /**
     * 各画笔颜色
     */
    private int axisColor = 0xFFDDDDDD;
    private int labelColor = 0xFF666666;
    private int valueColor = 0xFFFF9500;
    private int fillColor = 0x66FF9770;

    private int strokeWidth = 3;

    /**
     * Gap in raw pixels, not scaled by density, between labels, values and the chart edge.
     */
    private int labelOffset = 30;

    public SixPolygonChartView(Context context) {
        this(context, null);
    }

    public SixPolygonChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixPolygonChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // maxSize is converted in place from dp to pixels once, e.g. 500dp at density 2.0 gives
        // 1000px.
        maxSize = dp2px(maxSize);
        initPaints();
    }

    /**
     * 设置画笔
     */
    private void initPaints() {
        // 坐标轴画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(axisColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        // 覆盖区域画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // label画笔
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(dp2px(12));
        // 评分画笔
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(dp2px(16));

        textBounds = new Rect();
        // Measured once here, in the constructor path, so textBounds is ready before onMeasure and
        // onDraw read it. One sample size serves for all titles instead of measuring each.
        labelPaint.getTextBounds("测试", 0, "测试".length(), textBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returns early when ranks is null or empty, so setRanks(null) draws nothing, not even the
        // grid.
        if (null == ranks || ranks.length == 0) {
            return;
        }

        // Rings go from outermost to innermost, then come the axes and labels, and the filled data
        // polygon is drawn last, on top of the grid.
        drawRing(canvas, radius);
        drawRing(canvas, ringRadius4);
        drawRing(canvas, ringRadius3);
        drawRing(canvas, ringRadius2);
        drawRing(canvas, ringRadius1);
        drawAxes(canvas);
        drawLabels(canvas);
        drawData(canvas);
    }

    /**
     * 绘制 6 条坐标轴线
     *
     * @param canvas 画布
     */
    private void drawAxes(Canvas canvas) {
        canvas.save();
        // A rotation of 0 leaves the canvas as it is, so the first axis points straight up.
        canvas.rotate(
                0,
                centerX,
                centerY);
        // Each axis ends at the top vertex of the outer hexagon: stop equals centerY - radius,
        // because radius is centerY minus these same two paddings.
        float stop = getPaddingTop() + getTopPadding();
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(centerX, centerY, centerX, stop, linePaint);
            // Rotating 60 degrees about the center after each line spreads six lines evenly over
            // 360 degrees; restore then undoes the accumulated rotation.
            canvas.rotate(
                    60,
                    centerX,
                    centerY);
        }
        canvas.restore();
    }

    /**
     * 绘制 1 条圆环线
     */
    private void drawRing(Canvas canvas, float ringRadius) {
        Path path = new Path();
        // The path starts at the top vertex, angle 0, which is also where i = 0 leads, so the
        // first lineTo adds no visible segment.
        path.moveTo(centerX, centerY - ringRadius);
        for (int i = 0; i < 6; i++) {
            // The angle runs clockwise from straight up: x uses sin and y subtracts cos because
            // screen y grows downward. Example: i = 1 (60 degrees) with ringRadius 100 gives a
            // vertex about 86.6 right of and 50 above the center.
            pointX = (float) (centerX + ringRadius * Math.sin(angleStep * i));
            pointY = (float) (centerY - ringRadius * Math.cos(angleStep * i));
            path.lineTo(pointX, pointY);
        }
        path.close();
        canvas.drawPath(path, linePaint);
    }

    /**
     * 绘制各顶点的标题与评分
     *
     * @param canvas 画布
     */
    private void drawLabels(Canvas canvas) {
        // Label positions are tuned per vertex from the sample text size and labelOffset, not from
        // each title's own measured width.
        int height = textBounds.height();
        int width = textBounds.width();

        // Top vertex: the title sits in the padding band above the chart, and the value sits one
        // text height plus labelOffset further down.
        canvas.drawText(titles[0], centerX - width, getPaddingTop() + height, labelPaint);
        canvas.drawText(ranks[0] + "", centerX - width / 2, 2 * (getPaddingTop() + height) + labelOffset, valuePaint);

        canvas.drawText(titles[1], (float) (centerX + radius * Math.sin(angleStep) + labelOffset), (float) (centerY - radius * Math.cos(angleStep)), labelPaint);
        canvas.drawText(ranks[1] + "", (float) (centerX + radius * Math.sin(angleStep) + labelOffset + width), (float) (centerY - radius * Math.cos(angleStep)) + height + labelOffset, valuePaint);

        canvas.drawText(titles[2], (float) (centerX + radius * Math.sin(angleStep * 2) + width / 2), (float) (centerY - radius * Math.cos(angleStep * 2)), labelPaint);
        canvas.drawText(ranks[2] + "", (float) (centerX + radius * Math.sin(angleStep * 2) + width), (float) (centerY - radius * Math.cos(angleStep * 2)) + height + labelOffset, valuePaint);

        // Bottom vertex: centerY + radius is the bottom of the outer ring, and the title and value
        // stack below it, each one text height plus labelOffset apart.
        canvas.drawText(titles[3], centerX - width, (float) (centerY + getPaddingTop() + radius + height + labelOffset), labelPaint);
        canvas.drawText(ranks[3] + "", centerX - width / 2, (float) (centerY + getPaddingTop() + radius + height + labelOffset + height + labelOffset), valuePaint);

        // The left-side vertices, indices 4 and 5, shift their text left by multiples of the
        // sample width so it ends near the ring.
        canvas.drawText(titles[4], (float) (centerX + radius * Math.sin(angleStep * 4) - width * 2.4), (float) (centerY - radius * Math.cos(angleStep * 4)), labelPaint);
        canvas.drawText(ranks[4] + "", (float) (centerX + radius * Math.sin(angleStep * 4) - width * 1.9), (float) (centerY - radius * Math.cos(angleStep * 4)) + height + labelOffset, valuePaint);

        canvas.drawText(titles[5], (float) (centerX + radius * Math.sin(angleStep * 5) - width * 2.4), (float) (centerY - radius * Math.cos(angleStep * 5)), labelPaint);
        canvas.drawText(ranks[5] + "", (float) (centerX + radius * Math.sin(angleStep * 5) - width * 1.9), height + (float) (centerY - radius * Math.cos(angleStep * 5)) + labelOffset, valuePaint);
    }

    /**
     * 绘制评分覆盖区域
     *
     * @param canvas 画布
     */
    private void drawData(Canvas canvas) {
        Path path = new Path();

        // The starting point equals the i = 0 vertex. Example: radius 200, ranks[0] 4.0 and
        // maxValue 5.0 put it 160 above the center.
        path.moveTo(centerX, (float) (centerY - (radius * ranks[0] / maxValue)));
        for (int i = 0; i < 6; i++) {
            // A rank equal to maxValue reaches the outer ring. Larger ranks extend past it, and a
            // negative rank puts the vertex on the opposite side of the center.
            scaledRank = (radius * ranks[i] / maxValue);
            pointX = (float) (centerX + scaledRank * Math.sin(angleStep * i));
            pointY = (float) (centerY - scaledRank * Math.cos(angleStep * i));
            path.lineTo(pointX, pointY);
        }
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightsize = MeasureSpec.getSize(heightMeasureSpec);
        // Under AT_MOST or UNSPECIFIED the size is capped at maxSize, except that an UNSPECIFIED
        // height takes maxSize. Under EXACTLY the parent's size is kept.
        if (widthModel != MeasureSpec.EXACTLY) {
            widthsize = Math.min(widthsize, maxSize);
        }
        if (heightModel != MeasureSpec.EXACTLY) {
            heightsize = heightModel == MeasureSpec.UNSPECIFIED ? maxSize : Math.min(heightsize, maxSize);
        }
        // The center is the middle of the final size, e.g. 1000 by 1000 gives 500, 500.
        centerX = widthsize / 2;
        centerY = heightsize / 2;
        // Only the height limits the radius. Example: centerY 500, paddingTop 0, text height 30
        // and labelOffset 30 give 500 - 0 - 120 = 380.
        radius = (centerY - getPaddingTop() - getTopPadding());

        // Inner rings at 4/5 through 1/5 of the outer radius give five evenly spaced levels; with
        // maxValue 5.0, each ring marks one rank unit.
        ringRadius4 = (float) radius * 4.0F / 5.0f;
        ringRadius3 = (float) radius * 3.0F / 5.0f;
        ringRadius2 = (float) radius * 2.0F / 5.0f;
        ringRadius1 = (float) radius * 1.0F / 5.0f;
        setMeasuredDimension(widthsize, heightsize);
    }

    private int getTopPadding() {
        // Label band above the chart: two text heights plus two labelOffsets, which leaves room
        // for the top title and value.
        return textBounds.height() * 2 + labelOffset * 2;
    }

    public int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 12dp at density 1.5
        // gives 18.5, which the cast turns into 18.
        return (int) (dp * density + 0.5f);
    }

    public void setTitles(String[] titles) {
        // The array reference is stored as given, so later changes made by the caller show on the
        // next redraw.
        this.titles = titles;
        invalidate();
    }

    public void setRanks(Double[] ranks) {
        // A null or empty array makes onDraw skip all drawing.
        this.ranks = ranks;
        invalidate();
    }
}
