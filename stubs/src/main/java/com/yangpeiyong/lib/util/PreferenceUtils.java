package com.yangpeiyong.lib.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for PreferenceUtils of the private com.yangpeiyong lib utility library, written from the app's callers:
 * stores a string in the app's default preferences.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
