package com.bravotra.baselib.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class MyWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {
    init {
        // The returned context is not used; the WebView keeps the one passed in
        wrapContext(context)
    }

    /**
     * Below API 23 this returns a context built from an empty Configuration; from API 23 on, the
     * given context is returned as is.
     */
    private fun wrapContext(context: Context): Context =
        if (Build.VERSION.SDK_INT < 23) context.createConfigurationContext(
            Configuration()
        )
        else context
}
