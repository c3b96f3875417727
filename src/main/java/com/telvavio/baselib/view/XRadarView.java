/*
 * Draws a radar chart centred in the view. It consists of stacked ring layers that can be filled
 * and outlined, spokes with title and value labels at the outer vertices, and a data polygon whose
 * vertices sit at each dimension's clamped fraction of the radius. The methods x and y place
 * vertex 0 straight up and the others clockwise at equal angles, and shape builds every outline
 * from them. Most setters store the value and invalidate. setPercents can instead animate progress
 * from 0 to 1, which grows the data polygon over successive redraws.
 */
package com.telvavio.baselib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达图：count个维度，layerCount层网格，percents为各维度0~1的占比
 */
public class XRadarView extends View {

    private int count = 5;
    private int layerCount = 5;
    /**
     * Per-layer fill colours indexed by layer - 1, innermost first. Layers beyond its length fall
     * back to startColor, and only when shading is enabled.
     */
    private int[] colors;
    private int startColor = 0x33FF9500;
    private boolean enabledBorder = true;
    private boolean enabledShowPoint = true;
    private boolean enabledPolygon = true;
    private boolean enabledRadius = true;
    private boolean enabledText = true;
    private boolean enabledAnimation = true;
    private boolean enabledShade = true;

    private String[] titles;
    private double[] percents;
    private String[] values;
    private float progress = 1f;

    private Paint linePaint;
    private Paint layerPaint;
    private Paint dataPaint;
    private Paint labelPaint;
    private Paint valuePaint;

    public XRadarView(Context context) {
        this(context, null);
    }

    public XRadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataPaint.setColor(0xFFFF9500);
        dataPaint.setStrokeWidth(2 * density);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(0xFF666666);
        labelPaint.setTextSize(12 * density);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(0xFFFF9500);
        valuePaint.setTextSize(12 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than three dimensions make no polygon. Returning here also keeps a count of 0 out
        // of the angle division in x and y.
        if (count < 3) return;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textHeight = labelPaint.getTextSize();
        float maxTextWidth = 0;
        if (enabledText && titles != null) {
            for (String title : titles) maxTextWidth = Math.max(maxTextWidth, labelPaint.measureText(title));
        }
        // Leaves room for the widest title plus one text height at the sides, and for three text
        // heights above and below. Example: a 400 by 300 view with 24 px text and a widest title
        // of 60 px gives min(200 - 60 - 24, 150 - 72) = 78.
        float radius = Math.min(centerX - maxTextWidth - textHeight, centerY - textHeight * 3);
        if (radius <= 0) return;

        // 网格：从外到内
        for (int layer = layerCount; layer > 0; layer--) {
            // Layer k has radius radius * k / layerCount. Each smaller layer is painted over the
            // larger ones, so translucent fills stack up toward the centre.
            Path path = shape(centerX, centerY, radius * layer / layerCount, null);
            if (colors != null && layer <= colors.length || enabledShade) {
                layerPaint.setColor(colors != null && layer <= colors.length ? colors[layer - 1] : startColor);
                canvas.drawPath(path, layerPaint);
            }
            if (enabledBorder) canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < count; i++) {
            float x = x(centerX, radius, i);
            float y = y(centerY, radius, i);
            if (enabledRadius) canvas.drawLine(centerX, centerY, x, y, linePaint);
            if (enabledText) drawText(canvas, i, centerX, x, y, textHeight);
        }
        // 数据区域
        if (percents != null) {
            Path path = shape(centerX, centerY, radius * progress, percents);
            // The data polygon is filled at alpha 0x66 and then stroked at full alpha on top. The
            // alpha is restored before the stroke, so the points below are opaque.
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setAlpha(0x66);
            canvas.drawPath(path, dataPaint);
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setAlpha(0xFF);
            canvas.drawPath(path, dataPaint);
            if (enabledShowPoint) {
                for (int i = 0; i < count; i++) {
                    // Each point uses the same clamped fraction as its vertex, so the points sit
                    // on the polygon's corners.
                    float r = (float) (radius * progress * percent(i));
                    canvas.drawCircle(x(centerX, r, i), y(centerY, r, i), dataPaint.getStrokeWidth() * 1.5f, dataPaint);
                }
            }
        }
    }

    /**
     * Picks the alignment from the side of the centre the vertex lies on, with a one-pixel band
     * that counts as centred, and shifts the label half a text height away from the chart. The
     * title is drawn on one line and the value 1.2 text heights below it. Centred labels above the
     * middle are raised 2.5 text heights so both lines clear the top vertex.
     */
    private void drawText(Canvas canvas, int i, float centerX, float x, float y, float textHeight) {
        Paint.Align align = x > centerX + 1 ? Paint.Align.LEFT : x < centerX - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER;
        float offset = align == Paint.Align.LEFT ? textHeight / 2 : align == Paint.Align.RIGHT ? -textHeight / 2 : 0;
        float top = y < getHeight() / 2f - 1 && align == Paint.Align.CENTER ? y - textHeight * 2.5f : y > getHeight() / 2f + 1 && align == Paint.Align.CENTER ? y + textHeight * 0.5f : y - textHeight;
        labelPaint.setTextAlign(align);
        valuePaint.setTextAlign(align);
        if (titles != null && i < titles.length) canvas.drawText(titles[i], x + offset, top + textHeight, labelPaint);
        if (values != null && i < values.length && values[i] != null) canvas.drawText(values[i], x + offset, top + textHeight * 2.2f, valuePaint);
    }

    /**
     * Without scales it returns a regular polygon of the given radius, or a circle when
     * enabledPolygon is off. With any non-null scales, each vertex radius comes from percent(i),
     * and the result is a polygon whatever enabledPolygon is set to.
     */
    private Path shape(float centerX, float centerY, float radius, double[] scales) {
        Path path = new Path();
        if (!enabledPolygon && scales == null) {
            path.addCircle(centerX, centerY, radius, Path.Direction.CW);
            return path;
        }
        for (int i = 0; i < count; i++) {
            float r = scales == null ? radius : (float) (radius * percent(i));
            if (i == 0) path.moveTo(x(centerX, r, i), y(centerY, r, i));
            else path.lineTo(x(centerX, r, i), y(centerY, r, i));
        }
        path.close();
        return path;
    }

    private double percent(int i) {
        // Clamps to the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0. Indexes past the end of
        // percents give 0, which puts those vertices at the centre.
        return percents != null && i < percents.length ? Math.max(0, Math.min(1, percents[i])) : 0;
    }

    // 第i个顶点从正上方顺时针排列
    private float x(float centerX, float r, int i) {
        // Example with count 4: vertex 1 is at angle pi/2, which gives x = centerX + r and,
        // through y, centerY, so it is the right-hand vertex. Screen y grows downward, which is
        // why y subtracts the cosine and vertex 0 ends up on top.
        return (float) (centerX + r * Math.sin(Math.PI * 2 / count * i));
    }

    private float y(float centerY, float r, int i) {
        return (float) (centerY - r * Math.cos(Math.PI * 2 / count * i));
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setEnabledBorder(boolean enabledBorder) {
        this.enabledBorder = enabledBorder;
        invalidate();
    }

    public void setEnabledShowPoint(boolean enabledShowPoint) {
        this.enabledShowPoint = enabledShowPoint;
        invalidate();
    }

    public void setEnabledPolygon(boolean enabledPolygon) {
        this.enabledPolygon = enabledPolygon;
        invalidate();
    }

    public void setEnabledRadius(boolean enabledRadius) {
        this.enabledRadius = enabledRadius;
        invalidate();
    }

    public void setEnabledText(boolean enabledText) {
        this.enabledText = enabledText;
        invalidate();
    }

    /**
     * Only read by the next setPercents call, so nothing needs to be redrawn here.
     */
    public void setEnabledAnimation(boolean enabledAnimation) {
        this.enabledAnimation = enabledAnimation;
    }

    public void setEnabledShade(boolean enabledShade) {
        this.enabledShade = enabledShade;
        invalidate();
    }

    public void setLayerCount(int layerCount) {
        this.layerCount = layerCount;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    /**
     * titles, values and percents are matched to vertices by index, and entries beyond count are
     * ignored.
     */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    public void setValues(String[] values) {
        this.values = values;
        invalidate();
    }

    /**
     * The array is stored as passed. With animation on, a new ValueAnimator drives progress from 0
     * to 1 and redraws on each update, and progress finishes at 1.
     */
    public void setPercents(double[] percents) {
        this.percents = percents;
        if (enabledAnimation) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            invalidate();
        }
    }
}
