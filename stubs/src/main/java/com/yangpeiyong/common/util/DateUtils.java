package com.yangpeiyong.common.util;

import android.content.Context;

/**
 * Stand-in for DateUtils of the private com.yangpeiyong utility library, written from the app's callers: a date
 * text as a day, or as how long ago it was.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(Context context, String date) {
        return Dates.format(date, "yyyy-MM-dd");
    }

    /** How long ago (刚刚, N分钟前, …), then the day. */
    public static String friendly_time(Context context, String date) {
        return Dates.parse(date) == null ? (date == null ? "" : date) : Dates.friendly(Dates.parse(date));
    }
}
