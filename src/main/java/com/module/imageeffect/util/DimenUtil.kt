/*
 * Converts dp to pixels by the display density, rounding half up.
 */
package com.module.imageeffect.util

import android.content.Context

object DimenUtil {

    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
