// Stand-in for the Alipay SDK's utilities under their obfuscated name (not in the build): the two the
// slice calls: a random key of n letters and digits (SecureRandom), and the H5 cashier's URL
// handling: http(s) pages load in the WebView, any other scheme is handed to the app that opens it.
package com.alipay.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.security.SecureRandom;

public class Oooo0 {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String OooO0o0(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static boolean OooOO0o(WebView view, String url, Activity activity) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || activity == null) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return true;
    }
}
