/*
 * Sends log messages to Logcat under one tag. info and error write only when debug is true, and it
 * starts false. logLongError always writes.
 */
package com.telvavio.baselib.util;

import android.util.Log;

/**
 * 调试工具
 */
public class LogUtils {

    private static String tag = "applog";
    private static boolean debug = false;

    public static boolean enabled = true;

    public static void info(String info) {
        if (debug) Log.i(tag, info);
    }

    public static void error(String error) {
        if (debug) Log.e(tag, error);
    }

    /**
     * Trims the message, then logs it in 3000-character pieces. Example: 7000 characters gives
     * pieces of 3000, 3000 and 1000, each trimmed again before logging. An empty message logs
     * nothing.
     */
    public static void logLongError(String msg) {
        msg = msg.trim();
        int index = 0;
        int maxLength = 3000;
        String subMsg;
        while (index < msg.length()) {
            if (msg.length() <= index + maxLength) {
                subMsg = msg.substring(index);
            } else {
                subMsg = msg.substring(index, index + maxLength);
            }
            index += maxLength;
            Log.e(tag, subMsg.trim());
        }
    }

}
