/*
 * attach must run after setContentView, because it takes the content frame's first child. The
 * instance stays alive only through the layout listener it adds. On each layout pass that listener
 * resizes the child to the visible window height whenever that height has changed.
 */
package com.bravotra.baselib.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Keeps a full-screen page's content above the soft keyboard: the content's height follows the
 * visible part of the window.
 */
class SoftKeyboardFixer private constructor(activity: Activity) {
    private val child: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    /**
     * Starting at 0 means the first non-zero measurement is always applied.
     */
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { resize() }
    }

    private fun resize() {
        val rect = Rect()
        child.getWindowVisibleDisplayFrame(rect)
        val usableHeight = rect.bottom - rect.top
        // requestLayout causes another layout pass; this check keeps that pass from requesting
        // again, so a frame with top 0 and bottom 1200 is applied only once.
        if (usableHeight != usableHeightPrevious) {
            child.layoutParams.height = usableHeight
            child.requestLayout()
            usableHeightPrevious = usableHeight
        }
    }

    companion object {
        @JvmStatic
        fun attach(activity: Activity) {
            SoftKeyboardFixer(activity)
        }
    }
}
