/*
 * Checks whether a string is a mainland mobile number; null gives false rather than an exception.
 */
package com.soldania.crypto.util;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class VerificationUtils {
    //大陆手机号：1 开头，第二位 3-9，共 11 位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean matcherAccount(String account) {
        // matches needs the whole string to fit, so 13812345678 passes and 12812345678 fails on
        // its second digit.
        return account != null && MOBILE.matcher(account).matches();
    }
}
