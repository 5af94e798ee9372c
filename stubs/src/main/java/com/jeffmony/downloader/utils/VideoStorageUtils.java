package com.jeffmony.downloader.utils;

import java.util.Locale;

/**
 * Part of the stand-in for the video-download library (com.jeffmony.downloader), written from the app's callers: a
 * byte count as text (B, KB, MB, GB with one decimal).
 */
public final class VideoStorageUtils {
    private VideoStorageUtils() {
    }

    public static String getSizeStr(long bytes) {
        if (bytes < 1024) return Math.max(bytes, 0) + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
