package com.yangpeiyong.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for LogUtil of the private com.yangpeiyong utility library, written from the app's callers: writes to
 * the Android log (tag "LogUtil" unless one is given).
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";
    private static final LogUtil INSTANCE = new LogUtil();
    private String appTag = TAG;

    private LogUtil() {
    }

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    /** Takes the app's package name as the default tag. */
    public void init(Context context) {
        appTag = context.getPackageName();
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(INSTANCE.appTag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(INSTANCE.appTag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(INSTANCE.appTag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(INSTANCE.appTag, String.valueOf(msg));
    }
}
