/*
 * Converts dp to pixels with the system Resources, fetched once and forced to a font scale of 1.0
 * so that configuration ignores the user's font setting.
 */
package com.garsalix.teleprompter.util

import android.content.res.Resources
import android.util.TypedValue

object DensityUtil {

    private val resources: Resources
        get() = sResource

    private val sResource: Resources by lazy {
        val system: Resources = Resources.getSystem()
        // 如果系统字体与文档不符合需先更改Configuration，否则修改的无效
        if (system.configuration.fontScale != 1.0f) {
            system.configuration.fontScale = 1.0f
            system.updateConfiguration(system.configuration, system.displayMetrics)
        }
        system
    }

    fun dpToPx(dp: Float): Float {
        val metrics = resources.displayMetrics
        // For DIP, applyDimension multiplies by metrics.density: at density 2.75, 16 dp gives 44.0
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    fun dpToPxInt(dp: Float): Int {
        // toInt truncates toward zero, so 10.5 px becomes 10.
        return dpToPx(dp).toInt()
    }

    fun toPixels(dp: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

}
