/*
 * WebChromeClient for one WebViewWindow. JavaScript prompts and page titles are forwarded to the
 * window's chromeCallback, and loading progress drives the window's progress bar.
 */
package com.alipay.sdk.widget;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WindowChromeClient extends WebChromeClient {
    final WebViewWindow window;

    WindowChromeClient(WebViewWindow window) {
        this.window = window;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The callback's return value tells the WebView whether the prompt was handled.
        return this.window.chromeCallback.onJsPrompt(this.window, url, message, defaultValue, result);
    }

    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden and sets
        // its level, so a new load after a completed one makes the bar reappear.
        if (newProgress == 100) {
            this.window.progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        if (View.INVISIBLE == this.window.progressBar.getVisibility()) {
            this.window.progressBar.setVisibility(View.VISIBLE);
        }
        this.window.progressBar.setProgress(newProgress);
    }

    public void onReceivedTitle(WebView view, String title) {
        this.window.chromeCallback.onReceivedTitle(this.window, title);
    }
}
