/*
 * Serializable, so a book can be put in an Intent extra; Gson sets the four string fields by name,
 * and there are no setters.
 */
package com.soldania.crypto.entity;

import java.io.Serializable;

/**
 * 学堂书籍，来自 assets 中的书单
 */
public class BookBean implements Serializable {
    private String name;
    private String picture;
    private String author;
    private String content;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
