/*
 * String helpers for unescaping, truncation, width conversion, decimal math, price formatting,
 * phone and email checks, coloured spans and random four-digit codes.
 */
package com.telvavio.baselib.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static String unescapeQuotes(String str) {
        // Turns each backslash-quote pair into a quote, then each doubled backslash into one.
        // Example: a\"b becomes a"b.
        return str.replaceAll("\\\\\"", "\"").replace("\\\\", "\\");
    }

    public static String unescapeBackslashes(String str) {
        if (TextUtils.isEmpty(str)) return "";

        // Null or empty input gives "". Otherwise backslash-quote becomes a quote, and each run of
        // three backslashes becomes two.
        return str.replaceAll("\\\\\"", "\"").replace("\\\\\\", "\\\\");
    }

    public static String removeQuotesAndNewlines(String str) {
        if (TextUtils.isEmpty(str)) return "";

        // Null or empty input gives "". The second replaceAll removes every newline character.
        return str.replaceAll("\\\"", "\"").replaceAll("\\\n", "");
    }

    public static String truncateTo16(String str) {
        return str.length() > 16 ? str.substring(0, 16) : str;
    }

    /**
     * The content is returned unchanged so the call can be nested directly in a setText.
     */
    public static String setVisibleIfNotEmpty(View view, String content) {
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return content;
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的数学积
     */
    public static double multiplyExact(double v1, double v2) {
        // Each double goes through Double.toString, so BigDecimal sees its short decimal form.
        // Example: 0.1 times 3 gives 0.3, not the 0.30000000000000004 of plain double
        // multiplication.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static String toHalfWidth(String src) {
        if (TextUtils.isEmpty(src)) return "";

        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Each char from 65281 to 65374 is shifted down by 65248; for example, 65313 becomes
            // 65. Char 12288 becomes 32, the ASCII space.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static String formatPrice(Double in) {
        // Always shows two decimal places; for example, 5.0 becomes 5.00.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(in);
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        if (phoneNumber != null) {
            // Matches exactly 11 digits: a leading 1, then 3, 4, 5, 7 or 8, then nine more.
            // Example: 13812345678 matches, 12812345678 does not.
            Pattern pattern = Pattern.compile("^1(3|4|5|7|8)\\d{9}$");
            Matcher matcher = pattern.matcher(phoneNumber);
            return matcher.matches();
        }
        return false;
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;

        String str = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * @param smallSize mainStr text size
     */
    public static SpannableStringBuilder buildColorSpan(Context context, String smallStr, String mainStr, int smallSize, int mainColor) {
        String totalStr = smallStr + mainStr;
        SpannableStringBuilder builder = new SpannableStringBuilder(totalStr);
        if (smallSize > 0) {
            // The size span, in dip, and the colour span cover only mainStr. Example: smallStr $
            // and mainStr 99 give a range from 1 to 3. mainColor is a color resource id.
            builder.setSpan(new AbsoluteSizeSpan(smallSize, true), smallStr.length(), totalStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new ForegroundColorSpan(ColorUtils.getColorValue(context, mainColor)), smallStr.length(), totalStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String randomCode() {
        // Math.random is in [0,1), so (x*9+1)*1000 falls in [1000,10000), and the int cast always
        // gives four digits, 1000 to 9999.
        String random = String.valueOf((int) ((Math.random() * 9 + 1) * 1000));
        return random;
    }
}
