// Stand-in for the closed video-editing SDK (dalrivio common utils): only the members the app calls.
package com.dalrivio.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

public class NetWorkUtils {

    public interface UrlCheckCallback {
        void onResult(boolean success);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks the url (HEAD) on a worker thread; success when it answers below 400 within the timeout. */
    public static void checkUrl(final String url, final int timeoutMs, final UrlCheckCallback callback) {
        new Thread(() -> {
            boolean ok = false;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("HEAD");
                c.setConnectTimeout(timeoutMs);
                c.setReadTimeout(timeoutMs);
                ok = c.getResponseCode() < 400;
                c.disconnect();
            } catch (Exception e) {
                ok = false;
            }
            callback.onResult(ok);
        }).start();
    }
}
