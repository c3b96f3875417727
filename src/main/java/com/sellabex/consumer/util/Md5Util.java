/*
 * Returns the MD5 digest of a string as lowercase hex, or an empty string for null or empty input.
 */
package com.sellabex.consumer.util;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String rawString) {
        if (TextUtils.isEmpty(rawString)) return "";

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            messageDigest.update(rawString.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        BigInteger bigInt = new BigInteger(1, messageDigest.digest());
        // BigInteger drops leading zeros, so a digest that starts with a zero nibble gives fewer
        // than 32 hex digits.
        String md5 = bigInt.toString(16);
        return md5;
    }
}
