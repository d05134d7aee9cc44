package com.bravotra.watermark.util;

import java.util.Locale;

/**
 * Time labels from milliseconds.
 */
public class TimeFormat {

    /** mm:ss, or h:mm:ss from one hour on. */
    public static String format(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A media item's length, e.g. 65000 gives "01:05". */
    public static String formatDuration(int millis) {
        return format(millis);
    }

    /** mm:ss, with the hour when showHour and tenths of a second when showTenths. */
    public static String stringForTime(long millis, boolean showHour, boolean showTenths) {
        long seconds = millis / 1000;
        String text = showHour && seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        return showTenths ? text + "." + (millis % 1000) / 100 : text;
    }

    /** Seconds with one decimal, e.g. 1500 gives "1.5". */
    public static String formatSeconds(int millis) {
        return String.format(Locale.US, "%.1f", millis / 1000f);
    }
}
