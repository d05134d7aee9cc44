package com.alipay.sdk.app.statistic;

import android.content.Context;

public class StatisticManager {

    private static StatisticRecorder recorder;

    /**
     * Creates the recorder only once; later calls keep it until flush clears it.
     */
    public static void init(Context context) {
        if (recorder != null) {
            return;
        }

        recorder = new StatisticRecorder(context);
    }

    public static void saveAsync(final Context context, final String str) {
        new Thread(new StatisticTask(context, str)).start();
    }


    public static void logEvent(String str, String str2, String str3) {
        // Read into a local so a concurrent flush nulling the field cannot cause a null
        // dereference between the check and the call.
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        statisticRecorder.logEvent(str, str2, str3);
    }


    public static void logError(String str, String str2, Throwable th) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        statisticRecorder.logError(str, str2, th);
    }

    public static void logException(String str, Throwable th) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        if (th == null || th.getClass() == null) {
            return;
        }

        // The exception's simple class name becomes the second field.
        statisticRecorder.logError(str, th.getClass().getSimpleName(), th);
    }


    public static void logEventWithExtra(String str, String str2, Throwable th, String str3) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        statisticRecorder.logEventWithExtra(str, str2, th, str3);
    }


    public static synchronized void flush(Context context, String str) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        saveAsync(context, statisticRecorder.buildRecord(str));

        // Cleared after the record is built, so later log calls do nothing until init runs again.
        recorder = null;
    }

}
