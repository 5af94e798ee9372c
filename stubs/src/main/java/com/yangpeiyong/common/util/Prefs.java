package com.yangpeiyong.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Part of the stand-in for the private com.yangpeiyong utility library: its preference helpers all keep values in
 * the app's default shared preferences.
 */
final class Prefs {
    private Prefs() {
    }

    static SharedPreferences of(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
