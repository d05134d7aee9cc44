// Stand-in for the Alipay SDK's statistic recorder (not in the build): keeps the logged events and
// errors in memory and joins them into one record for StatisticManager.flush.
package com.alipay.sdk.app.statistic;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatisticRecorder {
    private final String packageName;
    private final List<String> entries = new ArrayList<>();

    public StatisticRecorder(Context context) {
        this.packageName = context.getPackageName();
    }

    public synchronized void logEvent(String category, String name, String value) {
        entries.add(category + "," + name + "," + value);
    }

    public synchronized void logError(String category, String name, Throwable error) {
        entries.add(category + "," + name + "," + Log.getStackTraceString(error));
    }

    public synchronized void logEventWithExtra(String category, String name, Throwable error, String extra) {
        entries.add(category + "," + name + "," + Log.getStackTraceString(error) + "," + extra);
    }

    public synchronized String buildRecord(String extra) {
        return packageName + "|" + extra + "|" + String.join("^", entries);
    }
}
