/*
 * Draws a circular countdown with four parts: a background ring, a progress arc that sweeps
 * clockwise from the top, the remaining time as centred minutes-and-seconds text, and a dot at the
 * arc's leading end. Sizes and colours start from the field initialisers and may be overridden by
 * XML attributes in the constructor. Only after that are the paints built, so the paints hold the
 * values as they were then. The displayed time is endTime minus startTime, and the arc length is
 * progress times 360 degrees; onDraw recomputes the text and the dot position on every pass.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.sellabex.consumer.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CountDownProgress extends View {
    private int radius;
    /**
     * Field initialisers such as dpToPx(6) run just after the View super constructor returns, when
     * resources are available, and they supply the fallback values for the attribute loop.
     */
    private int ringColor = defaultRingColor;
    private int innerColor = defaultInnerColor;
    private int ringStrokeWidth = dpToPx(6);
    private int progressColor = defaultProgressColor;
    private int progressStrokeWidth = dpToPx(6);
    private int dotFillColor = defaultDotFillColor;
    private int dotRadius = dpToPx(3);
    private int dotStrokeColor = defaultDotStrokeColor;
    private int dotStrokeWidth = dpToPx(3);
    private int lightColor = Color.parseColor("#00ff00");
    private static String timeText;
    private int timeTextSize = spToPx(13);
    private int statusColor = Color.parseColor("#ff0000");
    private int statusTextSize = spToPx(15);

    private static final int defaultRingColor = Color.parseColor("#f1f1f1");
    private static final int defaultInnerColor = Color.parseColor("#f1f1f1");
    private static final int defaultProgressColor = Color.parseColor("#5cb85c");
    private static final int defaultDotFillColor = Color.parseColor("#5cb85c");
    private static final int defaultDotStrokeColor = Color.parseColor("#5cb85c");

    private Paint ringPaint;
    private Paint progressPaint;
    private Paint dotFillPaint;
    private Paint dotStrokePaint;
    private Paint timePaint;
    private Paint statusPaint;
    /**
     * The fraction of the full circle drawn as the arc; for example, 0.25 gives a 90 degree sweep.
     */
    private float progress;
    /**
     * -90 degrees is the top of the circle in Canvas angles, which grow clockwise from the
     * positive x axis.
     */
    private float startAngle = -90;
    private long startTime = 0;
    private long endTime;
    /**
     * Degrees added to the dot's angle, so the dot sits slightly past the end of the arc.
     */
    private float angleOffset = 0.7f;


    public CountDownProgress(Context context) {
        this(context, null);
    }

    public CountDownProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownProgress);
        // radius gets its 40 dp default before the loop so that getDimension can fall back to it.
        radius = dpToPx(40);
        int num = ta.getIndexCount();
        for (int i = 0; i < num; i++) {
            int attr = ta.getIndex(i);
            // Cases 0 to 11 are indexes into the CountDownProgress styleable array, and each case
            // passes the current field value as its fallback.
            switch (attr) {
                case 0:
                    radius = (int) ta.getDimension(attr, radius);
                    break;
                case 1:
                    ringColor = ta.getColor(attr, ringColor);
                    break;
                case 2:
                    innerColor = ta.getColor(attr, innerColor);
                    break;
                case 3:
                    ringStrokeWidth = (int) ta.getDimension(attr, ringStrokeWidth);
                    break;
                case 4:
                    progressColor = ta.getColor(attr, progressColor);
                    break;
                case 5:
                    progressStrokeWidth = (int) ta.getDimension(attr, progressStrokeWidth);
                    break;
                case 6:
                    dotRadius = (int) ta.getDimension(attr, dotRadius);
                    break;
                case 7:
                    dotFillColor = ta.getColor(attr, dotFillColor);
                    break;
                case 8:
                    dotStrokeColor = ta.getColor(attr, dotStrokeColor);
                    break;
                case 9:
                    dotStrokeWidth = (int) ta.getDimension(attr, dotStrokeWidth);
                    break;
                case 10:
                    lightColor = ta.getColor(attr, lightColor);
                    break;
                case 11:
                    timeTextSize = (int) ta.getDimension(attr, timeTextSize);
                    break;
                default:
                    break;
            }
        }
        ta.recycle();
        initPaints();
    }


    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setColor(ringColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        dotStrokePaint = new Paint();
        dotStrokePaint.setAntiAlias(true);
        dotStrokePaint.setDither(true);
        dotStrokePaint.setStyle(Paint.Style.STROKE);
        dotStrokePaint.setStrokeWidth(dotStrokeWidth);
        dotStrokePaint.setColor(dotStrokeColor);

        dotFillPaint = new Paint();
        dotFillPaint.setAntiAlias(true);
        dotFillPaint.setDither(true);
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setColor(dotFillColor);

        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        timePaint.setDither(true);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setColor(statusColor);
        timePaint.setTextSize(timeTextSize);

        statusPaint = new Paint();
        statusPaint.setAntiAlias(true);
        statusPaint.setDither(true);
        statusPaint.setStyle(Paint.Style.FILL);
        statusPaint.setColor(statusColor);
        statusPaint.setTextSize(statusTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The wider of the two strokes is added once, because half of it extends past the circle
        // on each side. For example, a 40 dp radius at density 2 with 12 px strokes gives 172 px,
        // plus padding.
        int strokeW = Math.max(ringStrokeWidth, progressStrokeWidth);
        // Only an EXACTLY spec from the parent is kept; AT_MOST and UNSPECIFIED are replaced by
        // the content size, even when that exceeds an AT_MOST limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    getPaddingLeft() + radius * 2 + strokeW + getPaddingRight(),
                    MeasureSpec.EXACTLY);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    getPaddingTop() + radius * 2 + strokeW + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The UTC zone makes the formatter show the raw duration instead of shifting it by the
        // device's offset; for example, 125000 ms prints as 02分05秒.
        SimpleDateFormat sdf = new SimpleDateFormat("mm分ss秒");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(endTime - startTime);
        long dateLong = date.getTime();
        // The mm pattern wraps at 60 minutes, so from one hour up the total minutes are computed
        // by hand with zero-padded seconds. For example, 3725000 ms gives 62 minutes and 5
        // seconds, shown as 62分05秒.
        if (dateLong >= 3600000) {
            int minute = (int) dateLong / 1000 / 60;
            int second = (int) dateLong / 1000 % 60;
            if (second < 10) {
                timeText = minute + "分0" + second + "秒";
            } else {
                timeText = minute + "分" + second + "秒";
            }
        } else {
            timeText = sdf.format(date.getTime());
        }
        canvas.save();
        // Drawing starts half a stroke inside the padding corner, so the circle centre is (radius, radius).
        float halfStroke = Math.max(ringStrokeWidth, progressStrokeWidth) / 2f;
        canvas.translate(getPaddingLeft() + halfStroke, getPaddingTop() + halfStroke);
        canvas.drawCircle(radius, radius, radius, ringPaint);

        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), startAngle, 360 * progress, false, progressPaint);

        float timeWidth = timePaint.measureText(timeText);
        float StatusWidth = statusPaint.measureText("正在发送");
        // Half of descent plus ascent is negative, so subtracting it moves the baseline down until
        // the visual middle of the text sits on the circle's centre.
        float offsetY = (timePaint.descent() + timePaint.ascent()) / 2;
        canvas.drawText(timeText, radius - timeWidth / 2, radius - offsetY, timePaint);

        // The dot's angle in radians is measured clockwise from the top, matching the arc, and x =
        // r + r sin, y = r - r cos place the dot on the ring. For example, progress 0.25 gives
        // about 90.7 degrees, which puts the dot near (2r, r) on the right side.
        float arc = (float) Math.abs(((progress * 360) + angleOffset) * Math.PI / 180.0);
        float dotCenterX = (float) Math.abs(Math.sin(arc) * radius + radius);
        float dotCenterY = (float) Math.abs(radius - Math.cos(arc) * radius);

        // The stroke is drawn before the fill at the same radius, so the fill covers the stroke's
        // inner half and the outer half forms a border.
        canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, dotStrokePaint);
        canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, dotFillPaint);
        canvas.restore();
    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());

    }

    protected int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp,
                getResources().getDisplayMetrics());
    }
}
