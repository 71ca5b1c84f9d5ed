/*
 * Collects fixed strings used across the app: project identifiers, an access and secret key pair,
 * and a set of channel package tags, each a public static final String.
 */
package com.soldania.crypto.constant;

/**
 * 常量类
 */
public class Constant {
    //项目名
    public static final String PROJECT_NAME = "bitte";
    /**
     * Of these, only PROJECT_NAME is sent with a request here, as the project field of the news
     * query in IndexFragment.
     */
    public static final String PROJECT_CODE = "ymkj";

    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";

    //渠道包URL
    //vivo
    public static final String URL_VIVO = "BBKBvivo";
    //360
    public static final String URL_360 = "BBKB360";
    //小米
    public static final String URL_XM = "BBKBmi";
    //OPPO
    public static final String URL_OPPO = "BBKBoppo";
    //魅族
    public static final String URL_MZ = "BBKBmz";
    //华为
    public static final String URL_HW = "BBKBhw";
    //百度
    public static final String URL_BD = "BBKBbd";
    public static final String URL_LX = "BBKBlx";
    //应用宝
    public static final String URL_YYB = "BBKByyb";
    //豌豆荚
    public static final String URL_WDJ = "BBKBwdj";

}
