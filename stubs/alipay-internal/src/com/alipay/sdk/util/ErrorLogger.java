// Stand-in for the Alipay SDK's error logger (not in the build): writes the exception to the
// Android log.
package com.alipay.sdk.util;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "alipaysdk";

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
