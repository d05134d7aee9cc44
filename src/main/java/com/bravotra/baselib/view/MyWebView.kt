package com.bravotra.baselib.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class MyWebView(context: Context, attrs: AttributeSet) : WebView(wrapContext(context), attrs) {
    init {
        // The WebView is built with the wrapped context passed to the superclass
        wrapContext(context)
    }

    companion object {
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
}
