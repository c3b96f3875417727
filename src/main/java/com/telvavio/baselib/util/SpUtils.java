/*
 * Reads and writes app-private SharedPreferences named after the package, through one static
 * SharedPreferences and one static Editor. Both are created on the first call by initPrefs, using
 * that call's Context. Every put and clear goes through the same Editor, so edits staged by
 * putStringWithoutApply are written by the next apply from any method.
 */
package com.telvavio.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * 保存数据
     */
    public static void putString(Context context, String paramName, String data) {
        initPrefs(context);
        // apply writes to disk asynchronously, so the method returns before the write finishes.
        editor.putString(paramName, data).apply();
    }

    /**
     * 取出数据
     */
    public static String getString(Context context, String paramName) {
        // A missing key returns the empty string.
        return getStringWithDefault(context, paramName, "");
    }

    public static String getStringWithDefault(Context context, String paramName, String defaultValue) {
        initPrefs(context);
        return preferences.getString(paramName, defaultValue);
    }

    /**
     * 保存boolean值
     */
    public static void putBoolean(Context context, String paramName, boolean data) {
        initPrefs(context);
        editor.putBoolean(paramName, data).apply();
    }

    /**
     * 获取boolean值
     */
    public static boolean getBoolean(Context context, String paramName, boolean defaultValue) {
        initPrefs(context);
        return preferences.getBoolean(paramName, defaultValue);
    }

    /**
     * 清空数据
     */
    public static void clear(Context context) {
        initPrefs(context);
        editor.clear().apply();
    }

    /**
     * 存String 不使用apply
     */
    public static void putStringWithoutApply(Context context, String paramName, String data) {
        initPrefs(context);
        // The value is only staged on the shared editor; it is persisted by a later commit() or by
        // any other put or clear.
        editor.putString(paramName, data);
    }

    /**
     * Both fields are created once and kept. Later calls ignore their Context, so the preferences
     * file comes from the first Context's package name.
     */
    private static void initPrefs(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = preferences.edit();
        }
    }

    public static void commit() {
        // Writes staged edits with apply, not Editor.commit, so the write is asynchronous. Before
        // any other call, editor is null and this does nothing.
        if (editor != null) editor.apply();
    }

}
