/*
 * WebViewClient for one WebViewWindow that offers each page-finished, error, SSL-error and
 * URL-loading event to the window's webClientCallback first. A true return means the callback
 * handled the event. A false return falls back to WebViewClient's default behaviour.
 */
package com.alipay.sdk.widget;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WindowWebViewClient extends WebViewClient {
    final WebViewWindow window;

    WindowWebViewClient(WebViewWindow window) {
        this.window = window;
    }

    public void onPageFinished(WebView view, String url) {
        if (!this.window.webClientCallback.onPageFinished(this.window, url)) {
            super.onPageFinished(view, url);
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!this.window.webClientCallback.onReceivedError(this.window, errorCode, description, failingUrl)) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // When the callback declines, the default implementation cancels the SSL error, so the
        // load stops.
        if (!this.window.webClientCallback.onReceivedSslError(this.window, handler, error)) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself. When the callback
        // declines, the default result applies.
        if (!this.window.webClientCallback.shouldOverrideUrlLoading(this.window, url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        return true;
    }
}
