package com.yangpeiyong.common.util;

/**
 * Stand-in for StringUtil of the private com.yangpeiyong utility library, written from the app's callers: a random
 * string of letters and digits.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String randomString(int length) {
        return RandomUtil.randomString(length);
    }
}
