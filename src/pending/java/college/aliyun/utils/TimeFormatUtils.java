package college.aliyun.utils;

import java.util.Locale;

/**
 * Play times in milliseconds as text: "mm:ss", or "hh:mm:ss" from an hour on.
 */
public class TimeFormatUtils {

    public static String format(int millis) {
        return formatDuration(millis);
    }

    public static String formatTime(int millis) {
        return formatDuration(millis);
    }

    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
