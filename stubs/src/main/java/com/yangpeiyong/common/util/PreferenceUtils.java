package com.yangpeiyong.common.util;

import android.content.Context;

/**
 * Stand-in for PreferenceUtils of the private com.yangpeiyong utility library, written from the app's callers:
 * reads, stores and removes values in the app's default preferences.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return Prefs.of(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        Prefs.of(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        Prefs.of(context).edit().remove(key).apply();
    }
}
