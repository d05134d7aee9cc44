/*
 * Implements a WebViewClient that shows a loading dialog while a page loads. The dialog is
 * dismissed when the page finishes or by a 30-second timeout posted on the activity's main looper.
 * The client records whether any load error occurred. On an SSL error it either proceeds once,
 * when OooO0O0_3 is set, or hands the error handler to an OooO0OO task on the UI thread. URL
 * overriding is delegated to Oooo0.OooOO0o.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.util.Oooo0;
import com.alipay.sdk.widget.a;

import java.lang.ref.WeakReference;

public class OooO0O0 extends WebViewClient {

    private Handler handler;
    private Activity activity;
    private a loadingDialog;
    private boolean receivedError;
    boolean OooO0O0_3;

    /**
     * Holds the client weakly, so a pending timeout does not keep it alive; if the client was
     * collected, the task does nothing.
     */
    private static final class LoadingTimeoutTask implements Runnable {

        // 防止WebViewClient导致的内存泄漏
        private final WeakReference<OooO0O0> clientRef;

        LoadingTimeoutTask(OooO0O0 client) {
            clientRef = new WeakReference<>(client);
        }

        @Override
        public void run() {
            OooO0O0 client = clientRef.get();
            if (client != null) {
                client.dismissLoading();
            }
        }
    }

    public OooO0O0(Activity activity) {
        this.activity = activity;
        handler = new Handler(this.activity.getMainLooper());
    }

    /**
     * Nulling the field makes the next showLoading build a fresh dialog.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.OooO0oO();
        }
        loadingDialog = null;
    }

    private void showLoading() {
        if (activity == null) {
            return;
        }
        // One dialog is reused across page starts until a finish or timeout dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new a(activity, "正在加载");
            loadingDialog.OooO0OO(true);
        }
        loadingDialog.OooO0o0();
    }

    /**
     * After detach, page callbacks skip the dialog logic and SSL errors return without proceeding
     * or prompting.
     */
    public void detach() {
        handler = null;
        activity = null;
    }

    public boolean hasReceivedError() {
        return receivedError;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (handler != null && activity != null && !activity.isFinishing()) {
            dismissLoading();
            // Removing every message also drops pending timeouts, so a stale timeout cannot
            // dismiss a later page's dialog.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (handler != null && activity != null && !activity.isFinishing()) {
            showLoading();
            // 30000 ms is 30 seconds. Each page start posts its own timeout, and all of them are
            // cleared together on finish.
            handler.postDelayed(new LoadingTimeoutTask(this), 30000L);
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Nothing in this class resets this flag; hasReceivedError() reports it.
        receivedError = true;
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (activity == null) {
            return;
        }

        com.alipay.sdk.app.statistic.StatisticManager.logEvent("net", "SSLError", "1" + sslError);

        // The flag grants a single proceed; it is reset so the following error prompts again.
        if (OooO0O0_3) {
            sslErrorHandler.proceed();
            OooO0O0_3 = false;
        } else {
            activity.runOnUiThread(new OooO0OO(this, activity, sslErrorHandler));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return Oooo0.OooOO0o(view, url, activity);
    }
}
