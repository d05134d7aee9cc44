// Stand-in for the Alipay SDK's H5 window (not in the build): a toolbar with back and refresh
// buttons, a progress bar and a WebView, and the callbacks the slice's listeners and clients call.
package com.alipay.sdk.widget;

import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class WebViewWindow extends LinearLayout {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    final View backButton;
    final View refreshButton;
    final ProgressBar progressBar;
    final WebView webView;
    ToolbarListener toolbarListener;
    ChromeCallback chromeCallback;
    WebClientCallback webClientCallback;

    public WebViewWindow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout toolbar = new LinearLayout(context);
        Button back = new Button(context);
        back.setText("返回");
        Button refresh = new Button(context);
        refresh.setText("刷新");
        toolbar.addView(back);
        toolbar.addView(refresh);
        backButton = back;
        refreshButton = refresh;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        webView = new WebView(context);
        addView(toolbar);
        addView(progressBar);
        addView(webView);
    }

    public void destroy() {
        removeAllViews();
        webView.destroy();
    }

    public interface ToolbarListener {
        void onBackClick(WebViewWindow window);

        void onRefreshClick(WebViewWindow window);
    }

    public interface ChromeCallback {
        boolean onJsPrompt(WebViewWindow window, String url, String message, String defaultValue, JsPromptResult result);

        void onReceivedTitle(WebViewWindow window, String title);
    }

    public interface WebClientCallback {
        boolean onPageFinished(WebViewWindow window, String url);

        boolean onReceivedError(WebViewWindow window, int errorCode, String description, String failingUrl);

        boolean onReceivedSslError(WebViewWindow window, SslErrorHandler handler, SslError error);

        boolean shouldOverrideUrlLoading(WebViewWindow window, String url);
    }
}
