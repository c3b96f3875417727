/*
 * Sets a ListView's height to the sum of all item heights plus the dividers between them, so every
 * row shows at once.
 */
package com.sellabex.consumer.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 修改ListView高度
 */
public class ListViewHelper {

    /**
     * A null list view or a null adapter leaves the layout untouched.
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        if (listView == null) {
            return;
        }

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items: 5 items with a 2-pixel divider add 8 pixels.
        params.height = totalHeight + (listView.getDividerHeight()
                * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
