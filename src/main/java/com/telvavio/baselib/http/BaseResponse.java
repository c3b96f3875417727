/*
 * A generic server reply holding a code, a message and a typed body. Success requires code to
 * equal exactly "0", so "00" or a null code counts as failure.
 */
package com.telvavio.baselib.http;

/**
 * 接口返回的统一格式 {code, message, body}
 */
public class BaseResponse<T> {

    public String code;
    public String message;
    public T body;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCorrect() {
        return "0".equals(code);
    }
}
