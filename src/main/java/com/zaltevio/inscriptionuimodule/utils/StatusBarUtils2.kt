package com.zaltevio.inscriptionuimodule.utils

import android.content.Context

object StatusBarUtils2 {
    /**
     * The status bar height in pixels, 0 where the system gives none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
