package com.yangpeiyong.lib.util;

import java.security.SecureRandom;

/**
 * Stand-in for RandomUtils of the private com.yangpeiyong lib utility library, written from the app's callers: a
 * random string of letters and digits.
 */
public final class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
