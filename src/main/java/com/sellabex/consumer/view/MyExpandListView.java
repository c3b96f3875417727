/*
 * An ExpandableListView meant to show all of its rows at full height, for example inside a
 * scrolling parent, and to expand every group in one call.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 高度随内容撑开并可全部展开的ExpandableListView
 */
public class MyExpandListView extends ExpandableListView {

    public MyExpandListView(Context context) {
        super(context);
    }

    public MyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size makes the list measure every row instead of
        // limiting itself to the parent's height. The shift by 2 keeps the value within
        // MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void expandAllGroups(ExpandableListAdapter adapter) {
        // Group positions come from the adapter passed in, which should be the one set on this
        // view.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }
}
