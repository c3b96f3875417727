/*
 * Turns stored preferences into a map of recognizer intent extras.
 */
package com.sellabex.consumer.sdk;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * 把偏好设置解析成识别参数
 */
public interface ParamParser {
    Map<String, Object> parse(SharedPreferences prefs);
}
