/*
 * Pairs a name with a platform string, both fixed at construction.
 */
package com.soldania.crypto.entity;

public class URLParams {
    private String name;
    private String platform;

    public URLParams(String name,String platform){
        this.name = name;
        this.platform = platform;
    }
}
