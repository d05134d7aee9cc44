/*
 * Shows a web page whose address and initial title come from the launching intent's "url" and
 * "title" extras. initView sets up the WebView and then wires the on-screen back button. onKeyDown
 * treats the hardware back key the same way: it steps back through the web history when it can and
 * otherwise falls through to closing. The page's own title replaces the intent title once it
 * arrives, and the activity itself is exposed to page scripts under the name "android".
 */
package com.bravotra.baselib.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.bravotra.baselib.R
import com.bravotra.baselib.databinding.ActivityWebBinding
import com.bravotra.baselib.util.SoftKeyboardFixer
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/**
 * The second type argument is what BaseMVVMActivity reads by reflection to create the ViewModel,
 * so it must stay a concrete class.
 */
class WebActivity : BaseMVVMActivity<ActivityWebBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        SoftKeyboardFixer.attach(this)
        setupWebView()

        mVDB.titleView.text = intent.getStringExtra("title") ?: ""

        mVDB.backButton.setOnClickListener {
            if (mVDB.webView.canGoBack()) mVDB.webView.goBack()
            else finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun bindEvent() {
        super.bindEvent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed only while there is history; otherwise the default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mVDB.webView.canGoBack()) {
            mVDB.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("AddJavascriptInterface")
    private fun setupWebView() {
        mVDB.webView.apply {
            settings.apply {
                blockNetworkImage = false

                // 开启JavaScript支持
                javaScriptEnabled = true
                // 开启DOM存储API
                domStorageEnabled = true
                // WebView 自适应屏幕大小
                useWideViewPort = true
                // 缩放至屏幕的大小
                loadWithOverviewMode = true

                // 开启DOM
                domStorageEnabled = true
                // 开启数据库存储
                databaseEnabled = true
                // 不使用缓存
                cacheMode = WebSettings.LOAD_NO_CACHE

                // Android 5.0 起不允许http和https混合内容
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }
            // 给JavaScript提供调用的接口，testTodo暴露给JavaScript
            addJavascriptInterface(this@WebActivity, "android")
            // 加载空页面
            loadData("", "text/html", "UTF-8")
            // Each load is also passed to JSHookAop with the same arguments as the WebView call
            // just before it.
            JSHookAop.loadData(
                this,
                "",
                "text/html",
                "UTF-8"
            )
            // The !! makes a missing "url" extra throw a NullPointerException during initView.
            val url = intent.getStringExtra("url")!!
            loadUrl(url)
            JSHookAop.loadUrl(this, url)
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // 收到标题后更新
                    mVDB.titleView.text = view.title
                }
            }
            webViewClient = WebViewClientImpl()
        }
    }

    @JavascriptInterface
    fun testTodo() {
    }

    private inner class WebViewClientImpl : WebViewClient() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning the default result lets the WebView load every URL itself instead of
            // handing it to another app.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
