/*
 * Guards against repeated clicks using one shared timestamp, with a 2000 ms window.
 */
package com.telvavio.baselib.util;

/**
 * 双击避免工具
 */
public class ClickUtils {

    static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        //注意点毫秒
        if (timeD > 2000) {
            lastClickTime = time;
            return false;
        }
        // Resetting to 0 after a blocked click makes the next call return false, whatever its
        // timing.
        lastClickTime = 0;
        return true;
    }

}
