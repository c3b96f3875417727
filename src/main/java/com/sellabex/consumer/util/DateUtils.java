/*
 * Formats a Date with a caller-supplied pattern; for example, "yyyy-MM-dd" gives a day-only
 * string.
 */
package com.sellabex.consumer.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {
    private static SimpleDateFormat fullDateFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static SimpleDateFormat minuteDateFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String formatDate(Date date, String pattern) {
        // A fresh formatter for each call means no SimpleDateFormat state is shared between
        // threads, since that class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

}
