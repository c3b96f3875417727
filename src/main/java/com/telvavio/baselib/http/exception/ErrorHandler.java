/*
 * Converts request throwables into ApiException values with a code and a user-facing message. The
 * custom codes start at 1000.
 */
package com.telvavio.baselib.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 把各种请求异常统一成ApiException
 */
public class ErrorHandler {

    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1001;
    public static final int PARSE_ERROR = 1002;

    public static ApiException handle(Throwable e) {
        // Passes an existing ApiException through unchanged, keeping its server code.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status is used directly as the code, so a 404 gives code 404 and
            // "网络请求失败(404)".
            int code = ((HttpException) e).code();
            return new ApiException(code, "网络请求失败(" + code + ")");
        }
        // Must come before the IOException check, because MalformedJsonException is an IOException
        // and would otherwise be reported as a network failure.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return new ApiException(PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(UNKNOWN, "未知错误");
    }
}
