// Stand-in for Sensors Analytics SDK (com.sensorsdata.analytics.android, not served by the registry):
// the WebView hooks its build plugin left in the code. Records the loads in memory and sends nothing.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class JSHookAop {
    private static final List<String> EVENTS = new ArrayList<>();

    public static void loadUrl(WebView webView, String url) {
        synchronized (EVENTS) {
            EVENTS.add("loadUrl:" + url);
        }
    }

    public static void loadData(WebView webView, String data, String mimeType, String encoding) {
        synchronized (EVENTS) {
            EVENTS.add("loadData:" + mimeType);
        }
    }
}
