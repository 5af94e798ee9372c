package com.yangpeiyong.common.util;

import android.content.Context;

/**
 * Stand-in for DateUtil of the private com.yangpeiyong utility library, written from the app's callers: shows a
 * date text as a day, a day with time, or how long ago it was.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String format(Context context, String date) {
        return Dates.format(date, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(Context context, String date) {
        return Dates.format(date, "yyyy-MM-dd");
    }

    /** How long ago (刚刚, N分钟前, …), then the day. */
    public static String formatTime(Context context, String date) {
        return Dates.parse(date) == null ? (date == null ? "" : date) : Dates.friendly(Dates.parse(date));
    }
}
