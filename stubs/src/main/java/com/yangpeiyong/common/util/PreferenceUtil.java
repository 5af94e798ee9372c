package com.yangpeiyong.common.util;

import android.content.Context;

/**
 * Stand-in for PreferenceUtil of the private com.yangpeiyong utility library, written from the app's callers:
 * reads and stores values in the app's default preferences.
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return Prefs.of(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Prefs.of(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        Prefs.of(context).edit().putString(key, value).apply();
    }
}
