package com.garsalix.teleprompter.util

import android.content.Context
import android.util.TypedValue

/**
 * dp to px with the given context's display density.
 */
object DimenUtil {
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
