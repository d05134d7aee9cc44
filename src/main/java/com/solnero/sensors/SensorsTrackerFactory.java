package com.solnero.sensors;

import android.content.Context;

/**
 * Holds the app's one analytics tracker. {@link #getSensorsTracker()} is null until
 * {@link #createInstance} has run (the app creates it after the privacy consent). Events stay in
 * memory, so the debug flag and the url manager change nothing.
 */
public class SensorsTrackerFactory {
    private static SensorsTracker sensorsTracker;

    public static synchronized void createInstance(Context context, boolean debug, UrlManager urlManager) {
        if (sensorsTracker == null) {
            sensorsTracker = new SensorsTracker();
        }
    }

    public static SensorsTracker getSensorsTracker() {
        return sensorsTracker;
    }
}
