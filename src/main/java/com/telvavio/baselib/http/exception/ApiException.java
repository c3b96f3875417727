/*
 * A runtime exception that carries a numeric error code along with its message.
 */
package com.telvavio.baselib.http.exception;

/**
 * 接口异常：错误码 + 提示信息
 */
public class ApiException extends RuntimeException {

    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String code, String message) {
        this(parseCode(code), message);
    }

    private static int parseCode(String code) {
        try {
            // " 401 " parses to 401. A null, blank or non-numeric code ends in a RuntimeException
            // and maps to UNKNOWN.
            return Integer.parseInt(code.trim());
        } catch (RuntimeException e) {
            return ErrorHandler.UNKNOWN;
        }
    }

    public int getCode() {
        return code;
    }
}
