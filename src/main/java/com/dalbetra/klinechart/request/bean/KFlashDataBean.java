/*
 * Plain data holder for one flash news item: its text, time, image and article links.
 */
package com.dalbetra.klinechart.request.bean;

public class KFlashDataBean {

    public String title;
    public String context;
    public String time;
    public String imgUrl;
    public String articleUrl;
    public boolean showImg;
}
