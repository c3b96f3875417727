/*
 * Sets a GridView's height to fit all its rows by measuring every adapter item, then adds a fixed
 * padding.
 */
package com.sellabex.consumer.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * @ClassName :GridViewHelper
 * @Description: 网格视图帮助类
 */
public class GridViewHelper {
    /**
     * gvRow is the number of items per row and must not be 0, because it is used as a modulus.
     */
    public static void  setGridViewHeight(int gvRow,GridView gridView){
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();

        int totalHeight = 0;
        for (int i = 0; i < count; i++)  {
            View temp = adapter.getView(i, null, gridView);
            temp.measure(0, 0);
            //每行取该行最后一项的高度累加，最后不满的一行也计入
            if((i+1) % gvRow == 0){
                totalHeight += temp.getMeasuredHeight();
            }
            // Example: 7 items with gvRow 3 add heights at i = 2, 5 and 6, which makes three rows.
            if((i+1 == count) && (i+1) % gvRow != 0){
                totalHeight += temp.getMeasuredHeight();
            }
        }
        // A fixed 40 pixels is added on top of the measured rows.
        totalHeight = totalHeight + 40;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;

        gridView.setLayoutParams(params);
    }
}
