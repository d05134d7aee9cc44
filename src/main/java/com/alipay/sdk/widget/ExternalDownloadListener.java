/*
 * Hands WebView downloads to the system by opening the download URL with an ACTION_VIEW intent in
 * a new task, started from the host page's activity.
 */
package com.alipay.sdk.widget;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class ExternalDownloadListener implements DownloadListener {
    final WebPageView host;

    ExternalDownloadListener(WebPageView host) {
        this.host = host;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any failure, such as no app being able to handle the URL, is dropped silently and the
        // page keeps running.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.host.activity.startActivity(intent);
        } catch (Throwable th) {
        }
    }
}
