/*
 * Default recognition parameters: the free-form model, the language stored in prefs under
 * EXTRA_LANGUAGE with "zh-CN" as the fallback, and at most one result. The Activity passed to the
 * constructor is not kept.
 */
package com.sellabex.consumer.sdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.speech.RecognizerIntent;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认参数：普通话识别，只取最好的一条结果
 */
public class DefaultParamParser implements ParamParser {

    public DefaultParamParser(Activity context) {
    }

    @Override
    public Map<String, Object> parse(SharedPreferences prefs) {
        Map<String, Object> params = new HashMap<>();
        params.put(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        params.put(RecognizerIntent.EXTRA_LANGUAGE, prefs.getString(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN"));
        params.put(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        return params;
    }
}
