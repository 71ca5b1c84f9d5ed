/*
 * Holds a code and message pair, filled by Gson from the server's error body or built directly by
 * KRequestSubscribe when no usable body arrives.
 */
package com.dalbetra.klinechart.request.base;

/**
 * Error answer of the market server: {"code":400,"msg":"..."}.
 */
public class KBaseObjectBean {
    private int code;
    private String msg;

    public KBaseObjectBean() {
    }

    public KBaseObjectBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
