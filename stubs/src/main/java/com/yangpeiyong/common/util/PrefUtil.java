package com.yangpeiyong.common.util;

import android.content.Context;

/**
 * Stand-in for PrefUtil of the private com.yangpeiyong utility library, written from the app's callers: stores an
 * int in the app's default preferences.
 */
public final class PrefUtil {
    private PrefUtil() {
    }

    public static void putInt(Context context, String key, int value) {
        Prefs.of(context).edit().putInt(key, value).apply();
    }
}
