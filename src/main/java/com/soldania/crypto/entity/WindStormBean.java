/*
 * Serializable news item that WindDetailActivity receives whole; content is HTML, and publishTime
 * is the millisecond time that DateFormatUtils formats.
 */
package com.soldania.crypto.entity;

import java.io.Serializable;

/**
 * 资讯（风暴）：标题、HTML 正文、配图和发布时间
 */
public class WindStormBean implements Serializable {
    private String title;
    private String content;
    private String picture;
    private long publishTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
