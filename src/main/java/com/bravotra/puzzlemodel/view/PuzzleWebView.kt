/*
 * Builds a WebView whose constructor receives, below API 23, a context created from a new empty
 * Configuration, and the caller's context otherwise.
 */
package com.bravotra.puzzlemodel.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * This runs before the superclass constructor, so the WebView is created with the replacement
 * context from the start.
 */
private fun configurationContextFor(context: Context): Context =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        context.createConfigurationContext(Configuration())
    } else context

@SuppressLint("CustomViewStyleable")
class PuzzleWebView(context: Context, attrs: AttributeSet) : WebView(configurationContextFor(context), attrs) {

    init {
        ensureConfigurationContext(context)
    }

    private fun ensureConfigurationContext(context: Context): Context {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context.createConfigurationContext(Configuration())
        } else context
    }
}
