/*
 * Null and empty checks for lists: isEmpty treats null and size zero alike, while isNull checks
 * only for null.
 */
package com.sellabex.consumer.util;

import java.util.List;

/**
 * 集合判空
 */
public class ListUtils {
    public static boolean isEmpty(List list) {
        return (list == null || list.size() == 0);
    }

    public static boolean isNull(List list) {
        return (list == null);
    }
}
