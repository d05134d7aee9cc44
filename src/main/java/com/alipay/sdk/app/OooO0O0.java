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

    private Handler OooO0OO;
    private Activity OooO00o_4;
    private a OooO0Oo;
    private boolean OooO0o0;
    boolean OooO0O0_3;

    /**
     * Timeout task that hides the loading dialog if the page has not finished within 30 s.
     */
    private static final class OooO00o implements Runnable {

        // 防止WebViewClient导致的内存泄漏
        private final WeakReference<OooO0O0> OooOooO;

        OooO00o(OooO0O0 client) {
            OooOooO = new WeakReference<>(client);
        }

        @Override
        public void run() {
            OooO0O0 client = OooOooO.get();
            if (client != null) {
                client.OooO0o();
            }
        }
    }

    public OooO0O0(Activity activity) {
        this.OooO00o_4 = activity;
        // Uses the activity's main looper, so the timeout runs on the UI thread.
        OooO0OO = new Handler(this.OooO00o_4.getMainLooper());
    }

    private void OooO0o() {
        if (OooO0Oo != null) {
            OooO0Oo.OooO0oO();
        }
        // Nulled so that the next page start builds a new dialog.
        OooO0Oo = null;
    }

    private void OooO0o0() {
        if (OooO00o_4 == null) {
            return;
        }
        if (OooO0Oo == null) {
            OooO0Oo = new a(OooO00o_4, "正在加载");
            OooO0Oo.OooO0OO(true);
        }
        OooO0Oo.OooO0o0();
    }

    /**
     * Detaches the client. The null checks in the page and SSL callbacks then skip their work.
     */
    public void OooO00o() {
        OooO0OO = null;
        OooO00o_4 = null;
    }

    public boolean OooO0Oo() {
        return OooO0o0;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (OooO0OO != null && OooO00o_4 != null && !OooO00o_4.isFinishing()) {
            OooO0o();
            // Passing null removes every pending callback on this handler, including timeouts left
            // over from earlier page starts.
            OooO0OO.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (OooO0OO != null && OooO00o_4 != null && !OooO00o_4.isFinishing()) {
            OooO0o0();
            OooO0OO.postDelayed(new OooO00o(this), 30000L);
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Nothing in this class resets this flag; OooO0Oo() reports it.
        OooO0o0 = true;
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (OooO00o_4 == null) {
            return;
        }

        com.alipay.sdk.app.statistic.StatisticManager.logEvent("net", "SSLError", "1" + sslError);

        // When the flag is set, exactly one SSL error proceeds and the flag clears. Otherwise
        // OooO0OO runs on the UI thread with the handler.
        if (OooO0O0_3) {
            sslErrorHandler.proceed();
            OooO0O0_3 = false;
        } else {
            OooO00o_4.runOnUiThread(new OooO0OO(this, OooO00o_4, sslErrorHandler));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return Oooo0.OooOO0o(view, url, OooO00o_4);
    }
}
