// Stand-in for the closed picture-editing SDK (lannovo): only the members the app calls.
package com.lannovo.api;

import android.content.Context;
import android.util.Log;

import com.lannovo.api.callback.IExportCallBack;
import com.lannovo.api.manager.ExportConfiguration;
import com.lannovo.api.manager.UIConfiguration;

/** initialize refuses every licence, as the licence server would. */
public class SdkEntry {
    private static final SdkService sdkService = new SdkService();

    public static class SdkService {
        private UIConfiguration uiConfig;
        private ExportConfiguration exportConfig;

        public void initConfiguration(UIConfiguration ui, ExportConfiguration export) {
            uiConfig = ui;
            exportConfig = export;
        }

        public UIConfiguration getUIConfig() {
            return uiConfig;
        }
    }

    public static boolean initialize(Context context, String appKey, String appId, String licence, IExportCallBack callBack) {
        Log.e("SdkEntry", "licence refused");
        return false;
    }

    public static SdkService getSdkService() {
        return sdkService;
    }

    public static void onContinueExport(Context context, boolean withWatermark, int minSide) {
    }

    public static void onExitApp(Context context) {
    }
}
