/*
 * Base class for request parameters. Its public instance fields become either a string map, read
 * through reflection, or a JSON body built by Gson.
 */
package com.telvavio.baselib.http;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数基类：public字段即参数
 */
public class BaseRequest {

    public HashMap<String, String> getParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        // getFields returns public fields only, including inherited ones; private and protected
        // fields never enter the map.
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                Object value = field.get(this);
                // Null fields are left out, and other values are turned into strings, so an int 3
                // becomes "3".
                if (value != null) paramMap.put(field.getName(), String.valueOf(value));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return paramMap;
    }

    public RequestBody getRequestBody() {
        // Gson serializes every non-static, non-transient field, including non-public ones. The
        // JSON body can therefore hold more keys than getParamMap.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }

    protected boolean checkField(String field) {
        // True only for a non-null, non-empty string.
        return !TextUtils.isEmpty(field);
    }
}
