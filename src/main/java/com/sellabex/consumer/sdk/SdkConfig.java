/*
 * Fixed recognizer extras, here turning partial results off; a new map is built on every call.
 */
package com.sellabex.consumer.sdk;

import android.speech.RecognizerIntent;

import java.util.HashMap;
import java.util.Map;

/**
 * 识别的固定配置
 */
public class SdkConfig {

    public static Map<String, Object> getConfig() {
        Map<String, Object> config = new HashMap<>();
        config.put(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);
        return config;
    }
}
