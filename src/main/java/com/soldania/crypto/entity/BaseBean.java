/*
 * Generic response envelope that Gson fills by field name; there are no setters, so values come
 * only from parsing.
 */
package com.soldania.crypto.entity;

/**
 * 接口返回的统一外层：是否成功、提示信息和数据
 */
public class BaseBean<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
