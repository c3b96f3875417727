/*
 * Starts the analytics SDK with the given context, with SDK logging switched off and session
 * tracking set to the normal scenario type.
 */
package com.sellabex.consumer.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 统计分析
 */
public class AnalyticsInit {
    public static void initAnalytics(Context context) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, 1, null);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
