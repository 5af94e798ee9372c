package com.yangpeiyong.lib.util;

import android.util.Log;

/**
 * Stand-in for LogUtils of the private com.yangpeiyong lib utility library, written from the app's callers: writes to
 * the Android log.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
