/*
 * A LinearLayoutManager subclass that adds only a context constructor; all layout and measuring
 * behavior is LinearLayoutManager's own.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 高度随全部条目撑开的LinearLayoutManager(嵌套在ScrollView中使用)
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
