/*
 * Read-only comment record filled by Gson by field name, with its author nested as a User.
 */
package com.soldania.crypto.entity;

/**
 * 动态的一条评论
 */
public class CommentBean {
    private User user;
    private String content;
    private long publishTime;

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
