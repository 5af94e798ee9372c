package com.yangpeiyong.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the stand-in for the private com.yangpeiyong utility library, written from the app's callers: reads the
 * dates the app passes (ISO 8601 with or without milliseconds and zone, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", or
 * epoch milliseconds) and writes them back for display.
 */
final class Dates {
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"};

    private Dates() {
    }

    /** The date, or null when the text is none of the forms above. */
    static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim();
        if (t.matches("\\d{10,}")) return new Date(Long.parseLong(t));
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(t);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** The date in the given pattern, or the text itself when it can't be read. */
    static String format(String text, String pattern) {
        Date date = parse(text);
        return date == null ? (text == null ? "" : text) : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** How long ago: 刚刚, N分钟前, N小时前, N天前 (up to a week), else the day. */
    static String friendly(Date date) {
        if (date == null) return "";
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) return "刚刚";
        if (seconds < 3600) return seconds / 60 + "分钟前";
        if (seconds < 86400) return seconds / 3600 + "小时前";
        if (seconds < 7 * 86400) return seconds / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
