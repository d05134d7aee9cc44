package com.sr.core;

import java.util.Locale;

/**
 * Recording time (milliseconds, as the capture reports it) as shown on the recorder screen and the
 * floating windows: "m:ss" or "mm:ss", with hours in front once an hour has passed or when asked for.
 */
public class TimeUtils {

    public static String formatDuration(int millis, boolean showHours, boolean padMinutes) {
        return formatDuration(millis, showHours, padMinutes, false, true);
    }

    /**
     * @param showMillis  adds the milliseconds (".123")
     * @param showSeconds false leaves the seconds out ("mm")
     */
    public static String formatDuration(int millis, boolean showHours, boolean padMinutes, boolean showMillis, boolean showSeconds) {
        if (millis < 0) {
            millis = 0;
        }
        int seconds = millis / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        StringBuilder text = new StringBuilder();
        if (showHours || hours > 0) {
            text.append(hours).append(':');
            padMinutes = true;
        }
        text.append(String.format(Locale.US, padMinutes ? "%02d" : "%d", minutes));
        if (showSeconds) {
            text.append(String.format(Locale.US, ":%02d", seconds % 60));
        }
        if (showMillis) {
            text.append(String.format(Locale.US, ".%03d", millis % 1000));
        }
        return text.toString();
    }
}
