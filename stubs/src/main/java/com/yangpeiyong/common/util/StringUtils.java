package com.yangpeiyong.common.util;

/**
 * Stand-in for StringUtils of the private com.yangpeiyong utility library, written from the app's callers: whether
 * two strings are equal (two nulls are).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
