/*
 * Holds one shared recorder that the static logging calls forward to, and every logging call is
 * silently dropped while it is absent. init creates the recorder only if none exists; flush builds
 * a record from it, passes it to a new background thread for sending, and clears it, so later logs
 * are dropped until init runs again.
 */
package com.alipay.sdk.app.statistic;

import android.content.Context;

public class StatisticManager {

    private static StatisticRecorder recorder;

    public static void init(Context context) {
        if (recorder != null) {
            return;
        }

        recorder = new StatisticRecorder(context);
    }

    public static void saveAsync(final Context context, final String record) {
        // Each call starts its own thread, so the caller never waits for the sending to finish.
        new Thread(new StatisticTask(context, record)).start();
    }


    public static void logEvent(String category, String name, String value) {
        // The field is read once into a local, so a flush that nulls it cannot slip in between the
        // check and the call.
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        statisticRecorder.logEvent(category, name, value);
    }


    public static void logError(String category, String name, Throwable error) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        statisticRecorder.logError(category, name, error);
    }

    public static void logException(String category, Throwable error) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        // A null error is ignored; otherwise its simple class name becomes the event name, so an
        // IOException is logged under "IOException".
        if (error == null || error.getClass() == null) {
            return;
        }

        statisticRecorder.logError(category, error.getClass().getSimpleName(), error);
    }


    public static void logEventWithExtra(String category, String name, Throwable error, String extra) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        statisticRecorder.logEventWithExtra(category, name, error, extra);
    }


    /**
     * Being synchronized makes concurrent flushes take turns, so only the first sends a record and
     * the others find null and return.
     */
    public static synchronized void flush(Context context, String extra) {
        StatisticRecorder statisticRecorder = recorder;
        if (statisticRecorder == null) {
            return;
        }

        saveAsync(context, statisticRecorder.buildRecord(extra));

        recorder = null;
    }

}
