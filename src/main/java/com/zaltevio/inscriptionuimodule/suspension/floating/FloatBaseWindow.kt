/*
 * Gives overlay windows a shared context, a window manager and default layout parameters that
 * subclasses adjust before adding their view. The bar heights are read from DisplayUtil again on
 * every access, not cached.
 */
package com.zaltevio.inscriptionuimodule.suspension.floating

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManager.LayoutParams

import com.zaltevio.inscriptionuimodule.suspension.DisplayUtil

abstract class FloatBaseWindow(val context: Context, val windowManager: WindowManager) {

    val statusBarHeight: Int
        get() = DisplayUtil.ScreenSize.getStatusBarHeight(context)

    val navigationBarHeight: Int
        get() = DisplayUtil.ScreenSize.getNavigationBarHeight(context)

    open fun show() {}

    open fun hide() {}

    open fun showView() {}

    open fun dismissView() {}

    open fun addFloatingViews() {}

    open fun removeFloatingViews() {}

    fun createLayoutParams(): LayoutParams {
        val layoutParams = LayoutParams()
        // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY. Earlier versions use
        // TYPE_SYSTEM_ERROR here.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = LayoutParams.TYPE_SYSTEM_ERROR
        }
        layoutParams.format = PixelFormat.RGBA_8888
        // Not focusable keeps key input with the window below. Not touch modal lets touches
        // outside this window reach the windows behind it.
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL or LayoutParams.FLAG_LAYOUT_IN_SCREEN
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.x = 0
        layoutParams.y = 0
        layoutParams.width = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.WRAP_CONTENT
        return layoutParams
    }
}
