/*
 * Loads the address passed under "webAddress" into a WebView, mirrors the page title into the
 * header, and turns the rendered page into a bitmap on request. The capture is stored in the
 * shared PuzzleCache and SaveBitmapActivity is launched to preview and save it. When that returns
 * RESULT_OK with data, the "edit_result" path is passed back as this activity's result and it
 * finishes. Back key presses first walk the WebView history and only leave the page when there is
 * nothing to go back to.
 */
package com.bravotra.puzzlemodel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bravotra.puzzcommon.PuzzleCache
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.ActivityStack
import com.bravotra.puzzcommon.util.BitmapUtil2
import com.bravotra.puzzlemodel.databinding.ActivityWebScreenshotsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import kotlinx.coroutines.runBlocking

class WebScreenshotsActivity : BaseMVVMActivity<ActivityWebScreenshotsBinding, BaseMVVMViewModel>(), View.OnClickListener {
    var launcher: ActivityResultLauncher<Intent>? = null
        private set

    override fun getLayoutId(): Int? {
        return R.layout.activity_web_screenshots
    }

    override fun initView(savedInstanceState: Bundle?) {
        // onClick acts only on the return icon and the title-bar right action; other bound views
        // get nothing beyond click tracking.
        mVDB!!.setClickListener(this)

        ActivityStack.getInstance().pushActivity(this)
        setupWebView()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.image_return) {
            onBackPressed()
        } else if (v.id == R.id.txt_top_title_right) {
            saveScreenshot()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun setupWebView() {
        val settings = mVDB!!.webScreenshots.settings
        settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Caching is off, so each load fetches fresh content from the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content lets an HTTPS page pull in HTTP resources so they appear in the
            // capture; this setting exists only from Lollipop on.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Exposes this activity to page scripts under the name android; only methods marked
        // @JavascriptInterface, here testTodo, are callable.
        mVDB!!.webScreenshots.addJavascriptInterface(this, "android")
        val blankView: WebView = mVDB!!.webScreenshots
        blankView.loadData("", "text/html", "UTF-8")
        JSHookAop.loadData(blankView, "", "text/html", "UTF-8")
        val urlView: WebView = mVDB!!.webScreenshots
        // The extra is required: a missing webAddress throws here.
        val url: String = intent.getStringExtra("webAddress")!!
        urlView.loadUrl(url)
        JSHookAop.loadUrl(urlView, url)
        mVDB!!.webScreenshots.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                mVDB!!.titleText.text = view.title
            }
        }
        mVDB!!.webScreenshots.webViewClient = ScreenshotWebViewClient()

        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onEditResult(result)
        }
    }

    /**
     * 接收到其他返回事件的返回处理
     *
     * @param result 返回结果
     */
    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val localBmPath = data.getStringExtra("edit_result")
                val intent = Intent()
                intent.putExtra("edit_result", localBmPath)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true after navigating back inside the WebView, so this key press does not
            // close the activity.
            if (mVDB!!.webScreenshots.canGoBack()) {
                mVDB!!.webScreenshots.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @JavascriptInterface
    fun testTodo() {
        //For JS
    }

    private inner class ScreenshotWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Defers to the default, so links keep loading inside this WebView rather than opening
            // elsewhere.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    fun saveScreenshot() {
        runBlocking {
            //合成图片
            PuzzleCache.bitmap = BitmapUtil2.captureWebView(mVDB!!.webScreenshots)
            // A null capture, which the toast attributes to too much content, leaves the cache
            // null and keeps the user on this page; otherwise the preview page reads the bitmap
            // from PuzzleCache.
            if (PuzzleCache.bitmap == null) {
                Toast.makeText(this@WebScreenshotsActivity, "图片内容过多，暂时无法截图", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(this@WebScreenshotsActivity, SaveBitmapActivity::class.java)
                launcher?.launch(intent)
            }
        }
    }
}
