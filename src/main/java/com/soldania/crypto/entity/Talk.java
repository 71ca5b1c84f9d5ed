/*
 * Serializable post record parsed by Gson; the counters default to 0 and hasZan to false when
 * absent. User is the only field with a setter, so the author can be attached after parsing while
 * the other fields keep their parsed values.
 */
package com.soldania.crypto.entity;

import java.io.Serializable;

/**
 * 圈子动态及其作者
 */
public class Talk implements Serializable {
    private int browserCount;
    private int commentCount;
    private String content;
    private int forwardCount;
    private boolean hasZan;
    private int id;
    private String picture;
    private long publishTime;
    private int userId;
    private int zanCount;
    /**
     * User is Serializable too, so a post together with its author fits in an Intent extra.
     */
    private User user;

    public int getBrowserCount() {
        return browserCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public boolean isHasZan() {
        return hasZan;
    }

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getZanCount() {
        return zanCount;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
