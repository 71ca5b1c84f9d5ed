/*
 * Serializable user record parsed by Gson and stored as JSON by SpUtils. Only id has a setter; an
 * empty User has id 0 and null strings, and talkCount is 0.
 */
package com.soldania.crypto.entity;

import java.io.Serializable;

/**
 * 用户
 */
public class User implements Serializable {
    private int id;
    private String head;
    private String nickName;
    private String password;
    private String phone;
    private String signature;
    private int talkCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignature() {
        return signature;
    }

    public int getTalkCount() {
        return talkCount;
    }
}
