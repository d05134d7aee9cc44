// Stand-in for the closed video-editing SDK (dalrivio): only the members the app calls.
package com.dalrivio.api;

import android.content.Context;
import android.util.Log;

import com.dalrivio.api.callback.IExportCallBack;

/** initialize refuses every licence, as the licence server would; the SDK stays uninitialised. */
public class BaseSdkEntry {
    private static final SdkService sdkService = new SdkService();
    private static boolean initialized;
    private static boolean debugLog;

    public static boolean initialize(Context context, String path, String appKey, String appSecret, String licence, IExportCallBack callBack) {
        Log.e("BaseSdkEntry", "licence refused");
        initialized = false;
        return initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static SdkService getSdkService() {
        return sdkService;
    }

    public static void enableDebugLog(boolean enable) {
        debugLog = enable;
    }

    public static void onContinueExport(Context context) {
    }

    public static void onContinueExport(Context context, boolean withWatermark) {
    }
}
