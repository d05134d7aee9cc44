/*
 * Converts density-independent pixel values to pixels using the system-wide display metrics,
 * either as a float or truncated toward zero to an int.
 */
package com.zaltevio.inscriptionuimodule.utils

import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {
    private val resources: Resources = Resources.getSystem()

    //dp转px
    fun dpToPx(dpValue: Float): Float{
       return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics)
    }
    fun dpToPxInt(dpValue: Float): Int{
        val px = dpToPx(dpValue)
        return px.toInt()
    }
}
