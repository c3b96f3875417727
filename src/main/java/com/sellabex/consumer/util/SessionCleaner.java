/*
 * Clears data cached during the current login; only the address cache is cleared.
 */
package com.sellabex.consumer.util;

import android.content.Context;

import com.sellabex.consumer.f.share.AddressCache;

/**
 * 清除本次登录的缓存
 */
public class SessionCleaner {

    public static void clear(Context context) {
        AddressCache.getInstance().clear();
    }
}
