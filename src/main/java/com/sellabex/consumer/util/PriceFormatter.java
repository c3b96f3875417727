/*
 * Formats a price with exactly two decimals, so 12 becomes "12.00" and 0.5 becomes "0.50".
 */
package com.sellabex.consumer.util;

import java.text.DecimalFormat;

/**
 * 价格格式化
 */
public class PriceFormatter {
    public static String formatPrice(double price) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        return decimalFormat.format(price);
    }
}
