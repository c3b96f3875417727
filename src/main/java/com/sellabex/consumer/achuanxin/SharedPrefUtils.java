/*
 * Stores and reads single values in one private SharedPreferences file named share_date. The typed
 * setter or getter is picked from the runtime class of the value or default passed in. Only
 * String, Integer, Boolean, Float and Long are handled, and a value round-trips only when it is
 * read back with a default of the same type.
 */
package com.sellabex.consumer.achuanxin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的工具类
 */
public class SharedPrefUtils {
    /**
     * 保存值到preference
     */
    public static void putPreference(Context context, String key, Object value) {
        // A null value writes nothing. A value of any other type, a Double for example, still
        // reaches commit, which then saves no change.
        if (value != null) {
            String type = value.getClass().getSimpleName();
            SharedPreferences mShared = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mShared.edit();
            if ("String".equals(type)) {
                editor.putString(key, (String) value);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) value);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) value);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) value);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) value);
            }
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * 从preference中取值
     */
    public static Object getPreference(Context context, String key, Object defaultObject) {
        // defaultObject must not be null, since its class picks the getter. With a default of 0
        // the Integer branch runs and getInt returns the stored int, or 0 if none is stored;
        // unsupported types return null.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences mShared = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return mShared.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return mShared.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return mShared.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return mShared.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return mShared.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
