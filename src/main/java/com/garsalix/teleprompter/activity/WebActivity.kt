/*
 * Shows a web page inside the activity, with the toolbar title and the address taken from the
 * launching intent's "web_title" and "url" extras. initView reads the extras, and initWebView
 * configures the WebView, attaches its clients and starts loading. When the device is online, the
 * address is checked first: a passing check loads it, and a failing check or no connection falls
 * back to loadPageByTitle. Page script can call fdUserAccountLoginOut to switch to the survey
 * address.
 */
package com.garsalix.teleprompter.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.permission.privacy.PrivacyUtils
import com.garsalix.teleprompter.util.LogUtils
import com.solnero.commonalitylibrary.MyToolbar
import com.pelvovik.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.dalrivio.common.utils.NetWorkUtils
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity() {

    // Null or empty means nothing is loaded, since initWebView skips every load path in that case.
    private var url: String? = null

    // Caller-supplied title; it picks the bundled page in loadPageByTitle, and while empty the
    // page's own title fills the toolbar.
    private var webTitle = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        //得到传递过来的值
        webTitle = intent.getStringExtra("web_title") ?: ""
        url = intent.getStringExtra("url")
        // webTitle is assigned before initWebView so loadPageByTitle, which may run inside it,
        // sees the passed title.
        app_toolbar.app_title = webTitle
        initWebView()
        //设置标题栏
        app_toolbar.left_image.setOnClickListener { onBackClick(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        //设置webview
        webView.settings.blockNetworkImage = false
        //设置WebView是否支持使用JavaScript
        webView.settings.javaScriptEnabled = true

        // 启用或禁用DOM存储API。
        webView.settings.domStorageEnabled = true
        //启用数据库存储API
        webView.settings.databaseEnabled = true

        //使用将内容缩放到适应屏幕的布局。
        webView.settings.useWideViewPort = true
        //设置webview是否使用预览模式加载界面。
        webView.settings.loadWithOverviewMode = true
        //不使用缓存，只从网络加载
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, an HTTPS page may not pull in HTTP subresources.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // android, e.g. android.fdUserAccountLoginOut().
        webView.addJavascriptInterface(this, "android")
        if (!TextUtils.isEmpty(url)) {
            if (NetWorkUtils.isConnected(applicationContext)) {
                // The result comes back through runOnUiThread so the WebView is only touched on
                // the main thread.
                NetWorkUtils.checkUrl(url!!, 3000) { success ->
                    runOnUiThread {
                        onUrlCheckResult(success)
                    }
                }
            } else {
                // Offline, a matching title still shows its bundled asset page; any other title
                // still tries the network address.
                loadPageByTitle()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LogUtils.debug(
                    this::class.java.simpleName,
                    consoleMessage?.message()
                )
                return true
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Toast.makeText(
                    this@WebActivity,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
                // Shows the alert text as a short toast in place of a dialog.
                return true
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The page title replaces the toolbar text only when the intent supplied no title,
                // e.g. a missing extra.
                if (webTitle.isEmpty() && !title.isEmpty()) {
                    Log.e("webTitle", webTitle + "aaaa")
                    app_toolbar.app_title = view.title
                }
            }
        }
        webView.webViewClient = PageViewClient()
        webView.requestFocus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are allowed for this WebView, only from API 21 on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
    }

    private inner class PageViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun onUrlCheckResult(success: Boolean) {
        if (success) {
            onUrlCheckPassed()
        } else {
            onUrlCheckFailed()
        }
    }

    private fun onUrlCheckPassed() {
        loadWebUrl()
    }

    private fun onUrlCheckFailed() {
        loadPageByTitle()
    }

    private fun loadPrivacyUrl() {
        val surveyUrl = PrivacyUtils.getInstance().surveyUrl
        webView.loadUrl(surveyUrl)
        JSHookAop.loadUrl(webView, surveyUrl)
    }

    // The two fixed titles map to bundled assets that load without the remote address; every other
    // title loads url.
    private fun loadPageByTitle() {
        if (webTitle == "隐私政策") {
            webView.loadUrl("file:///android_asset/privacy_policy.php")
            JSHookAop.loadUrl(webView, "file:///android_asset/privacy_policy.php")
        } else if (webTitle == "用户协议") {
            webView.loadUrl("file:///android_asset/user_agreement.php")
            JSHookAop.loadUrl(webView, "file:///android_asset/user_agreement.php")
        } else {
            loadWebUrl()
        }
    }

    private fun loadWebUrl() {
        Log.e("wzh", "url = $url")
        // Every caller sits inside the non-empty url check in initWebView, so url is set here.
        webView.loadUrl(url!!)
        JSHookAop.loadUrl(webView, url!!)
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun fdUserAccountLoginOut() {
        LogUtils.debug(this::class.java.simpleName, "fdUserAccountLogout")
        // Bridge methods are invoked off the main thread, so the load is posted to the WebView's
        // thread.
        webView.post {
            loadPrivacyUrl()
        }
    }

    //手机的返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks WebView history; only with no history left does the default handling
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键
            webView.goBack()
            //后退
            return true  //已处理
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onBackClick(v: View) {
        if (webView.canGoBack()) {
            webView.goBack()
            //后退
        } else {
            finish()
        }
        // Reports the click to the tracking helper after navigating back or finishing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
