/*
 * Shows a tutorial web page in the layout's WebView, under a title bar whose left icon closes the
 * screen. initView sets up the title bar and WebView, registers the activity itself as the script
 * object "android", and loads a fixed page. Scripts on that page can then call fdVideoPlay to pass
 * a video address to another app.
 */
package com.garsalix.teleprompter.activity.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.base.BaseActivity
import com.garsalix.teleprompter.util.ValidationUtil
import com.garsalix.teleprompter.view.LollipopFixedWebView
import com.garsalix.teleprompter.view.TitleBarView
import kotlinx.android.synthetic.main.activity_course.*

/**
 * 用法教程
 */
class CourseActivity : BaseActivity() {
    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course
    }

    @JavascriptInterface
    fun fdVideoPlay(videoSrc: String) {
        val uri: Uri = Uri.parse(videoSrc)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "video/*")
        startActivity(intent)
    }

    @SuppressLint("JavascriptInterface")
    override fun initView(savedInstanceState: Bundle?) {
        titleBarView.iv_left.setImageResource(R.drawable.icon_return_back_black)
        titleBarView.iv_left.setOnClickListener {
            onClickViewItem(it)
        }
        titleBarView.tv_title.setTextColor(ContextCompat.getColor(this, R.color.common_black_333))
        // INVISIBLE, unlike GONE, keeps the right slot's space in the title bar layout.
        titleBarView.tv_right.visibility = View.INVISIBLE

        web_course.settings.blockNetworkImage = false
        web_course.settings.javaScriptEnabled = true
        web_course.settings.domStorageEnabled = true
        web_course.settings.useWideViewPort = true
        web_course.settings.loadWithOverviewMode = true

        // LOAD_NO_CACHE makes each load fetch from the network, so changes to the page show
        // without clearing a cache.
        web_course.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_course.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // The object is injected on the next page load, so it is registered before loadUrl to be
        // visible to the first page.
        web_course.addJavascriptInterface(this, "android")
        val url = "http://api.course.example/help/app/android_shuiyin_dashi/test.html"
        web_course.loadUrl(url)
        web_course.webViewClient = PageWebViewClient()
    }

    fun onClickViewItem(view: View) {
        // Taps that tryAcquire refuses are dropped without action.
        if (!ValidationUtil.tryAcquire()) {
            return
        }

        when (view.id) {

            //返回
            R.id.iv_left -> {
                finish()
            }
        }
    }

    // Both overrides only call super, so page loading and link handling keep WebViewClient's
    // default behaviour.
    private inner class PageWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
