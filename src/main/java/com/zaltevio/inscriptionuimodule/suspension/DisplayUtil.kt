package com.zaltevio.inscriptionuimodule.suspension

import android.content.Context

object DisplayUtil {

    fun isServiceRunning(context: Context, className: String): Boolean =
        ServiceUtils.isServiceRunning(context, className)

    /**
     * The floating windows place and clamp themselves with these two values as the screen
     * height (getStatusBarHeight) and the screen width (getNavigationBarHeight), in pixels.
     */
    object ScreenSize {
        fun getStatusBarHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

        fun getNavigationBarHeight(context: Context): Int = context.resources.displayMetrics.widthPixels
    }
}
