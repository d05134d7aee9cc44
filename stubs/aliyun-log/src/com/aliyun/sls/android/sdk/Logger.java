// Stand-in for the Aliyun SLS Android SDK's Logger (the closed SDK is not in the build): writes to
// the Android log.
package com.aliyun.sls.android.sdk;

import android.util.Log;

public class Logger {
    private static final String TAG = "SLSAndroidSDK";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
