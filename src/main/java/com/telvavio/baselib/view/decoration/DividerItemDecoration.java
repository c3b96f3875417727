/*
 * Grid spacing decoration: getItemOffsets reserves a bottom gap of dividerHeight and shares
 * dividerWidth between the columns, and onDrawOver paints one ColorDrawable into those gaps after
 * the children draw. Both passes take the column count from a GridLayoutManager or
 * StaggeredGridLayoutManager and find the last row through isLastRow, so whether the last row gets
 * a bottom gap and line follows drawLastDivider in both. With any other layout manager the column
 * count is -1, treated as 1 for offsets, and isLastRow is false.
 */
package com.telvavio.baselib.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * @Brief: RecyclerView间距控制框（继承ItemDecoration）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration{
    private Drawable divider; // 间隔颜色
    private int dividerHeight; // 高 单位px
    private int dividerWidth; // 宽 单位px
    private boolean drawLastDivider; // 最后一个是否也显示分割线

    public DividerItemDecoration(Context context, int dividerSize, int color) {
        // The one size id serves as both height and width, and the last row gets no bottom gap.
        this(context, dividerSize, dividerSize, color, false);
    }

    /**
     * dividerHeight and dividerWidth are dimension resource ids here, resolved to whole pixels by
     * truncation; the fields then hold pixels.
     */
    public DividerItemDecoration(Context context, int dividerHeight, int dividerWidth, int color, boolean drawLastDivider) {
        // 单位px
        int dividerHeight2 = (int) context.getResources().getDimension(dividerHeight);
        int dividerWidth2 = (int) context.getResources().getDimension(dividerWidth);
        this.dividerHeight = dividerHeight2;
        this.drawLastDivider = drawLastDivider;
        this.dividerWidth = dividerWidth2;
        this.divider = new ColorDrawable(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs after the children draw, so lines are painted over item views at the offsets
        // getItemOffsets reserved.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * 画水平线
     * @param canvas
     * @param parent
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childcount = parent.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View child = parent.getChildAt(i);
            // The row is judged by the child's layout position against the full item count, as in
            // getItemOffsets.
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            // Rows other than the last get a line, and the last row too when drawLastDivider is
            // set.
            if (!isLastRow(parent, position, getSpanCount(parent), parent.getAdapter().getItemCount()) || drawLastDivider) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // 画线左边位子
                int left = child.getLeft() - params.leftMargin;
                // 画线右边位子
                int right = child.getRight() + params.rightMargin;
                // 画线上边位子
                int top = child.getBottom() + params.bottomMargin;
                // 画线下边位子
                int bottom = top + dividerHeight;
                // Top is the child's bottom margin edge, so the strip fills the dividerHeight gap
                // reserved below the child.
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    /**
     * 画竖直线
     * @param canvas
     * @param parent
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int childcount = parent.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            int position = holder.getAdapterPosition();
            // Skips the last column: with 3 columns positions 2, 5 and 8 draw no line. For a
            // non-grid manager the count is -1 and any value % -1 is 0, so no vertical line is
            // drawn.
            if ((position + 1) % getSpanCount(parent) != 0) {
                // The strip extends dividerHeight below the child to cover the corner where it
                // meets the horizontal line.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // 顶部
                int top = child.getTop() - params.topMargin;
                // 底部
                int bottom = child.getBottom() + params.bottomMargin + dividerHeight;
                // 左部
                int left = child.getRight() + params.rightMargin;
                // 右部
                int right = left + dividerWidth;
                // The last attached child gets left equal to right, an empty strip.
                if ((i + 1) == childcount) {
                    right = right - dividerWidth;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    /**
     * 设置item的偏移量
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // spanCount is 1 unless the layout manager is one of the two grid types.
        int spanCount = Math.max(getSpanCount(parent), 1);
        // 总item个数
        int childCount = parent.getAdapter().getItemCount();
        // item的位置 0开始
        int curLine = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Each column gets left = w*c/n and right = w - w*(c+1)/n. With w 30 and 3 columns,
        // columns 0, 1 and 2 get (0,20), (10,10) and (20,0), so each item gives up 20 px and every
        // adjacent pair is 30 px apart. A negative layout position leaves outRect as passed in.
        if (curLine >= 0) {
            // 当前列为第 curlines 列
            int curlines = curLine % spanCount;
            // 不处理每一边的边距
            // 左 = 每列宽度 * curLines
            outRect.set(dividerWidth * curlines / spanCount,
                    0,
                    // 右 = 宽度 - （每列宽度 * curLines + 每列宽度）
                    dividerWidth - (dividerWidth * (curlines + 1) / spanCount),
                    // 下 分割线高度，最后一行由drawLastDivider决定
                    isLastRow(parent, curLine, spanCount, childCount) ? (drawLastDivider ? dividerHeight : 0) : dividerHeight);
        }
    }

    /**
     * 获取网格的总列数，目前支持GridLayoutManager和StaggeredGridLayoutManager
     * @param parent
     * @return
     */
    private int getSpanCount(RecyclerView parent) {
        // -1 is returned for any other layout manager; getItemOffsets clamps it to 1.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    /**
     * 判断是否是网格中的最后一行，用来确定不给最后一行的itemview加底部间距
     * @param parent
     * @param curLine 当前item在网格中的角标
     * @param spanCount 总列数
     * @param childCount 当前item总数
     * @return
     */
    private boolean isLastRow(RecyclerView parent, int curLine, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isLastRowPosition(curLine, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isLastRowPosition(curLine, spanCount, childCount);
            } else {
                // For a horizontal staggered grid, a position counts as last when it fills the
                // final span, for example positions 2, 5 and 8 with 3 spans.
                return (curLine + 1) % spanCount == 0;
            }
        }
        // Any other layout manager has no last row, so every item gets the bottom gap.
        return false;
    }

    /**
     * 判断当前行是否是最后一行
     * @param curLine
     * @param spanCount
     * @param childCount
     * @return
     */
    private boolean isLastRowPosition(int curLine, int spanCount, int childCount) {
        // When the count divides evenly the last full row is last, e.g. 6 items in 3 columns gives
        // positions 3 to 5; otherwise the partial row is, e.g. 7 items gives position 6 alone.
        if (childCount % spanCount == 0) {
            return  (curLine >= childCount - spanCount);
        } else {
            // 当前设置的item总个数 % 总列数
            return curLine >= (childCount - childCount % spanCount);
        }
    }
}
