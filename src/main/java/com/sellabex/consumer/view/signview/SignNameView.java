/*
 * Captures a hand-drawn signature. Touch events become TouchPoints, each new point draws a
 * quadratic curve segment onto an offscreen bitmap, and onDraw copies that bitmap to the screen.
 * Segments get thinner as the finger moves faster, and only the area around the latest segment is
 * invalidated. The first drawn segment creates the bitmap at the view's current size, so touches
 * must come after layout. clear discards the bitmap and resets the signed flag.
 */
package com.sellabex.consumer.view.signview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

/**
 * 手写签名View
 *
 */
public class SignNameView extends View {

    private Paint paint = new Paint();
    /**
     * Holds the points of the current stroke only. Each ACTION_DOWN replaces it with a new list,
     * so curves never join across strokes, and addPoint needs that list to exist first.
     */
    private LinkedList<TouchPoint> strokes;
    private Bitmap bitmap = null;
    /**
     * The bounds of the last drawn segment, widened by its stroke width; they limit the area that
     * gets redrawn.
     */
    private final RectF dirtyRect = new RectF();
    /**
     * Set by any move or up event, even one that draws nothing; only clear resets it.
     */
    private boolean signed;

    public SignNameView(Context context) {
        super(context);
        initPaint();
    }

    public SignNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SignNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        float eventX = event.getX();
        float eventY = event.getY();

        // ACTION_DOWN returns true, so the view keeps receiving the move and up events that
        // follow. ACTION_UP and ACTION_MOVE fall through to default after adding their point, so
        // they also invalidate the dirty area and return the superclass result.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                strokes = new LinkedList<>();
                addPoint(eventX, eventY);
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                signed = true;
                addPoint(eventX, eventY);
            default:
                invalidateDirtyRect();
                handled = super.onTouchEvent(event);
                break;
        }

        return handled;
    }

    // like invalidate, but cheaper
    private void invalidateDirtyRect() {
        // Casting to int truncates the float bounds toward zero.
        invalidate((int) dirtyRect.left, (int) dirtyRect.top, (int) dirtyRect.right, (int) dirtyRect.bottom);
    }

    private void updateDirtyRect(float x1, float y1, float x2, float y2, float strokeWidth) {
        dirtyRect.left = Math.min(x1, x2) - strokeWidth;
        dirtyRect.right = Math.max(x1, x2) + strokeWidth;
        dirtyRect.top = Math.min(y1, y2) - strokeWidth;
        dirtyRect.bottom = Math.max(y1, y2) + strokeWidth;
    }

    private TouchPoint midPoint(TouchPoint p1, TouchPoint p2) {
        return new TouchPoint(p1.x + (p2.x - p1.x) / 2.0f, p1.y + (p2.y - p1.y) / 2.0f);
    }

    // calculate stroke width based on velocity
    private float calculateStrokeWidth(float velocity) {
        // Example: an input of 0.6 gives 18 / 1.6 = 11.25. An input of 4.4 gives about 3.33, which
        // is raised to the minimum of 5. An infinite input gives 0, which also becomes 5.
        return Math.max(18.0f / (1.0f + velocity), 5.0f);
    }

    private void addPoint(float x, float y) {
        TouchPoint newPoint = new TouchPoint(x, y);

        TouchPoint c;
        TouchPoint m1, m2;
        TouchPoint previousPoint;
        final int length = strokes.size();

        // The first point only seeds the stroke, because a curve needs a previous point.
        if (length == 0) { // first point in the current stroke
            strokes.add(newPoint);
            return;

        } else if (length == 1) { // second point in the current stroke
            // With two points, the curve runs from the first point to the midpoint of the pair,
            // using the first point as its control. The result is a straight half-segment.
            previousPoint = strokes.getLast();
            m2 = midPoint(previousPoint, newPoint);

            strokes.add(newPoint);

            m1 = previousPoint;
            c = previousPoint;

        } else {
            // From the third point on, each curve runs from the midpoint of the previous pair to
            // the midpoint of the latest pair, with the shared middle point as its control.
            // Consecutive curves meet at those midpoints, which keeps the line smooth.
            previousPoint = strokes.getLast();
            m1 = midPoint(strokes.get(length - 2), previousPoint);

            m2 = midPoint(strokes.getLast(), newPoint);
            c = strokes.getLast();

            strokes.add(newPoint);
        }

        if (previousPoint != null) {
            // A point at the same spot as the last one gives velocity 0. It draws nothing, but it
            // is still kept in the stroke.
            float velocity = newPoint.velocityFrom(previousPoint);
            if (velocity > 0) {
                // the lower the velocity, the higher the width of the segment
                drawSegment(m1, m2, c, calculateStrokeWidth(velocity * 0.2f + 0.4f));
            }
        }
    }

    private void drawSegment(TouchPoint m1, TouchPoint m2, TouchPoint c, float strokeWidth) {
        if (bitmap == null) {
            // Created at the view's size on the first segment; the view must already have a
            // non-zero width and height, or createBitmap throws.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Each call wraps the same bitmap in a new Canvas, so segments build up on it.
        Canvas canvas = new Canvas(bitmap);

        Path path = new Path();
        path.moveTo(m1.x, m1.y);
        path.quadTo(c.x, c.y, m2.x, m2.y);

        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);

        updateDirtyRect(m1.x, m1.y, m2.x, m2.y, strokeWidth);
    }

    // clear a signature
    public void clear() {
        if (bitmap != null) {
            // The bitmap is recycled and dropped, so the next segment starts on a fresh blank one.
            // A full invalidate then erases the whole view.
            bitmap.recycle();
            bitmap = null;
            invalidate();
        }
        signed = false;
    }

    public boolean isSigned() {
        return signed;
    }

}
