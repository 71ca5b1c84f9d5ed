/*
 * Formats epoch milliseconds as text in the device's default time zone.
 */
package com.soldania.crypto.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateFormatUtils {
    /**
     * 毫秒时间转字符串，isSecond 为 true 时带秒
     */
    public static String long2Str(long millis, boolean isSecond) {
        String pattern = isSecond ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        // A new SimpleDateFormat is created on each call because that class is not thread-safe and
        // must not be shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
