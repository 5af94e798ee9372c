package com.yangpeiyong.common.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for TimeUtils of the private com.yangpeiyong utility library, written from the app's callers: a time as
 * HH:mm when it is today, 昨天 HH:mm for yesterday, else the day.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(Context context, String date) {
        Date parsed = Dates.parse(date);
        return parsed == null ? (date == null ? "" : date) : format(parsed);
    }

    public static String formatTime(Context context, long millis) {
        return format(new Date(millis));
    }

    private static String format(Date date) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (date.getTime() >= today) return time;
        if (date.getTime() >= today - 86400000L) return "昨天 " + time;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
