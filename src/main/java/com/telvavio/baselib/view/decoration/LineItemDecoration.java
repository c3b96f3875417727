/*
 * Draws a divider after each item of a linear list: getItemOffsets reserves dividerSize (or
 * imageSize for images) below each item when orientation is 0 or to its right when it is 1, and
 * onDraw paints into that gap behind the items. drawFirst adds a divider before position 0, and
 * drawLast keeps one after the last item. Dividers are solid lines, dashed lines when dashWidth or
 * dashGap is nonzero, or a bitmap or nine-patch when drawType is nonzero. Other orientation values
 * get no offsets and no drawing.
 */
package com.telvavio.baselib.view.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavio.baselib.R;
import com.telvavio.baselib.util.ColorUtils;

/**
 * RecyclerView item间分割线
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Matched against exactly 0 and 1; 0 draws horizontal lines between rows, 1 vertical lines
     * between columns.
     */
    private int orientation; // 0--横向 1--纵向
    /**
     * Any nonzero value selects the image branch, which needs bitmap, or ninePatch when
     * useNinePatch is true.
     */
    private int drawType = 0; // 0--线 1--图片
    private Paint paint; // 画笔
    private int color = Color.parseColor("#000000"); //纯色时使用该color
    /**
     * Together with dashGap decides isSolid: both zero gives a solid line.
     */
    private int dashWidth = 0; // 虚线线段的长度
    private int dashGap = 0; // 虚线的偏移量
    /**
     * Inset of the divider from the parent's start edge, left for horizontal lines and top for
     * vertical ones.
     */
    private int paddingStart = 0; // 起点/左边到RecyclerView起点/左边的距离
    private int paddingEnd = 0; // 终点/右边到RecyclerView终点/右边的距离

    //图片形式使用
    private Bitmap bitmap; // 分割图片
    /**
     * Thickness reserved for an image divider, in place of dividerSize.
     */
    private int imageSize; // 图片大小
    private Boolean useNinePatch = false; // 是否使用ninePatch
    private NinePatch ninePatch; // ninepatch

    private boolean drawFirst; // 是否在第一个item前绘制分割线（滑动方向的起点）
    private boolean drawLast; // 是否在最后一个item后绘制分割线（滑动方向的终点）
    /**
     * In pixels; also the stroke width of paint and, in dashed mode, the gap between dashes.
     */
    private int dividerSize; // 分割线大小（height/width）

    public LineItemDecoration(Context context) {
        // A one pixel line in the line resource colour, drawn horizontally since orientation
        // defaults to 0.
        dividerSize = 1;
        color = ColorUtils.getColorValue(context, R.color.line);
        // initPaint reads color and dividerSize, so it must run after they are set.
        initPaint();
    }

    public LineItemDecoration(Context context, int dividerSizeId, int color) {
        // Orientation 0: horizontal lines under each item.
        this(context, 0, dividerSizeId, color);
    }

    public LineItemDecoration(Context context, int orientation, int dividerSizeId, int color) {
        this.orientation = orientation;
        // The dimension resource is truncated to whole pixels.
        dividerSize = (int) context.getResources().getDimension(dividerSizeId);
        this.color = color;
        initPaint();
    }

    public LineItemDecoration(Context context, int color) {
        // Thickness comes from the margin_13 dimension resource.
        dividerSize = (int) context.getResources().getDimension(R.dimen.margin_13);
        this.color = color;
        initPaint();
    }

    /**
     * Here dividerSize is already in pixels, not a resource id.
     */
    public LineItemDecoration(int dividerSize, int color) {
        this.dividerSize = dividerSize;
        this.color = color;
        initPaint();
    }

    public LineItemDecoration() {
        // dividerSize stays 0, which Paint treats as a hairline stroke, while getItemOffsets
        // reserves no space.
        initPaint();

    }

    /**
     * 设置是否在最后一个item后绘制分割线
     * @param drawLast
     * @return
     */
    public LineItemDecoration setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
        // Returns this so setters can be chained.
        return this;
    }

    /**
     * 设置是否在第一个item前绘制分割线
     * @param drawFirst
     * @return
     */
    public LineItemDecoration setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
        return this;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dividerSize);
    }



    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour is reapplied every pass, so a changed color field takes effect on the next draw.
        paint.setColor(color);
        if (orientation == 1) { //竖向
            drawVertical(c, parent);
        } else if (orientation == 0) { //横向
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            // Every item except the last adapter position reserves space after it; with drawLast
            // the last one does too.
            if (drawLast || parent.getChildLayoutPosition(view) != parent.getAdapter().getItemCount() - 1) {
                if (drawType != 0) {
                    outRect.set(0, 0, 0, imageSize);
                } else {
                    outRect.set(0, 0, 0, dividerSize);
                }
            }
            // This set replaces the one above, so position 0 gets space before and after, even
            // when it is also the last item and drawLast is false.
            if (drawFirst && parent.getChildLayoutPosition(view) == 0) {
                if (drawType != 0) {
                    outRect.set(0, imageSize, 0, imageSize);
                } else {
                    outRect.set(0, dividerSize, 0, dividerSize);
                }
            }
        } else if (orientation == 1) {
            // Same rules sideways: the gap goes to the right of each item and, for position 0 with
            // drawFirst, also to its left.
            if (drawLast || parent.getChildLayoutPosition(view) != parent.getAdapter().getItemCount() - 1) {
                if (drawType != 0) {
                    outRect.set(0, 0, imageSize, 0);
                } else {
                    outRect.set(0, 0, dividerSize, 0);
                }
            }
            if (drawFirst && parent.getChildLayoutPosition(view) == 0) {
                if (drawType != 0) {
                    outRect.set(imageSize, 0, imageSize, 0);
                } else {
                    outRect.set(dividerSize, 0, dividerSize, 0);
                }
            }
        }
    }


    private boolean isSolid() {
        // Any nonzero dash length or gap switches to dashed drawing.
        return dashGap == 0 && dashWidth == 0;
    }

    /**
     * 横向间隔线
     * @param canvas
     * @param parent
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        if (drawType != 0) {
            if (drawFirst) {
                // The leading divider goes above the first attached child, whatever its adapter
                // position.
                View child = parent.getChildAt(0);
                if (child == null) {
                    // With no children the whole pass ends here.
                    return;
                }
                int top = child.getTop();
                if (useNinePatch) {
                    // The nine-patch stretches across the width between the paddings, imageSize
                    // tall, ending at the child's top.
                    Rect bounds = new Rect(paddingStart, top - imageSize, parent.getWidth() - paddingEnd, top);
                    ninePatch.draw(canvas, bounds);
                } else {
                    // A plain bitmap is drawn at its own size with its top-left at paddingStart,
                    // imageSize above the child.
                    canvas.drawBitmap(bitmap, paddingStart, top - imageSize, paint);
                }
            }
            for (int i = 0; i < childCount; i++) {
                // The index counts attached children, so without drawLast the last attached child
                // gets no divider, whatever its adapter position.
                if (!drawLast && i == childCount - 1) {
                    break;
                }
                View child = parent.getChildAt(i);
                if (child == null) {
                    return;
                }

                int bottom = child.getBottom();

                if (useNinePatch) {
                    Rect bounds = new Rect(paddingStart, bottom, parent.getWidth() - paddingEnd, bottom + imageSize);
                    ninePatch.draw(canvas, bounds);
                } else {
                    canvas.drawBitmap(bitmap, paddingStart, bottom, paint);
                }
            }
        } else {
            boolean flag = isSolid();
            if (!flag) {//虚线
                // Intervals are 0 on, 0 off, dashWidth on, dividerSize off, starting dashGap into
                // the pattern; the effect stays on the shared paint for later passes.
                DashPathEffect mDashPathEffect = new DashPathEffect(new float[]{0, 0, dashWidth, dividerSize}, dashGap);
                paint.setPathEffect(mDashPathEffect);
            }

            if (drawFirst) {
                View child = parent.getChildAt(0);
                if (child == null) {
                    return;
                }
                // A stroke is centred on its line, so shifting by half the size keeps it inside
                // the gap: size 4 with top 100 draws at 98, covering 96 to 100.
                int top = child.getTop() - dividerSize / 2;
                if (flag) {
                    canvas.drawLine(paddingStart, top, parent.getWidth() - paddingEnd, top, paint);
                } else {
                    //绘制虚线
                    Path path = new Path();
                    //先移动到画线开始的位置
                    path.moveTo(paddingStart, top);
                    //绘制一条到指定位置的线
                    path.lineTo(parent.getWidth() - paddingEnd, top);
                    // The dashed branch strokes a Path along the same endpoints as the solid line.
                    canvas.drawPath(path, paint);
                }
            }

            for (int i = 0; i < childCount; i++) {
                if (!drawLast && i == childCount - 1) {
                    break;
                }
                View child = parent.getChildAt(i);
                if (child == null) {
                    return;
                }
                // Same centring below the child: bottom 100 with size 4 draws at 102, covering 100
                // to 104.
                int bottom = child.getBottom() + dividerSize / 2;
                if (flag) {
                    canvas.drawLine(paddingStart, bottom, parent.getWidth() - paddingEnd, bottom, paint);
                } else {
                    //绘制虚线
                    Path path = new Path();
                    //先移动到画线开始的位置
                    path.moveTo(paddingStart, bottom);
                    //绘制一条到指定位置的线
                    path.lineTo(parent.getWidth() - paddingEnd, bottom);
                    canvas.drawPath(path, paint);
                }
            }
        }
    }

    /**
     * 竖向间隔线
     * @param canvas
     * @param parent
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();

        if (drawType != 0) {
            if (drawFirst) {
                View child = parent.getChildAt(0);
                if (child == null) {
                    return;
                }
                int left = child.getLeft();
                if (useNinePatch) {
                    // Vertical image dividers run from paddingStart at the top to paddingEnd above
                    // the parent's bottom, imageSize wide, ending at the child's left.
                    Rect bounds = new Rect(left - imageSize, paddingStart, left, parent.getHeight() - paddingEnd);
                    ninePatch.draw(canvas, bounds);
                } else {
                    canvas.drawBitmap(bitmap, left - imageSize, paddingStart, paint);
                }
            }

            for (int i = 0; i < childCount; i++) {
                // As in drawHorizontal, the skipped divider belongs to the last attached child.
                if (!drawLast && i == childCount - 1) {
                    break;
                }
                View child = parent.getChildAt(i);
                if (child == null) {
                    return;
                }
                int right = child.getRight();
                if (useNinePatch) {
                    Rect bounds = new Rect(right, paddingStart, right + imageSize, parent.getHeight() - paddingEnd);
                    ninePatch.draw(canvas, bounds);
                } else {
                    canvas.drawBitmap(bitmap, right, paddingStart, paint);
                }
            }
        } else {
            boolean flag = isSolid();
            if (!flag) {//虚线
                // Same dash intervals as in drawHorizontal, laid along the vertical path.
                DashPathEffect mDashPathEffect = new DashPathEffect(new float[]{0, 0, dashWidth, dividerSize}, dashGap);
                paint.setPathEffect(mDashPathEffect);
            }

            if (drawFirst) {
                View child = parent.getChildAt(0);
                if (child == null) {
                    return;
                }
                // Half the stroke width left of the child keeps a centred vertical line inside the
                // reserved left gap.
                int left = child.getLeft() - dividerSize / 2;
                if (flag) {
                    canvas.drawLine(left, paddingStart, left, parent.getHeight() - paddingEnd, paint);
                } else {
                    //绘制虚线
                    Path path = new Path();
                    //先移动到画线开始的位置
                    path.moveTo(left, paddingStart);
                    //绘制一条到指定位置的线
                    path.lineTo(left, parent.getHeight() - paddingEnd);
                    canvas.drawPath(path, paint);
                }
            }

            for (int i = 0; i < childCount; i++) {
                if (!drawLast && i == childCount - 1) {
                    break;
                }
                View child = parent.getChildAt(i);
                if (child == null) {
                    return;
                }
                // Half the stroke right of the child's edge centres the line in the gap
                // getItemOffsets reserved on the right.
                int right = child.getRight() + dividerSize / 2;
                if (flag) {
                    canvas.drawLine(right, paddingStart, right, parent.getHeight() - paddingEnd, paint);
                } else {
                    //绘制虚线
                    Path path = new Path();
                    //先移动到画线开始的位置
                    path.moveTo(right, paddingStart);
                    //绘制一条到指定位置的线
                    path.lineTo(right, parent.getHeight() - paddingEnd);
                    canvas.drawPath(path, paint);
                }
            }

        }
    }

}
