/*
 * Carries a page number and talk id, both fixed by the constructor.
 */
package com.soldania.crypto.entity;

public class CommentJson {
    private int pageNumber;
    private int talkId;

    public CommentJson(int pageNumber, int talkId) {
        this.pageNumber = pageNumber;
        this.talkId = talkId;
    }
}
