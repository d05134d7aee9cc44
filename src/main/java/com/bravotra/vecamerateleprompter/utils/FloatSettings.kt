/*
 * Keeps the floating teleprompter's settings in preferences. Each field is a Preference delegate,
 * so every getter and setter reads or writes storage directly, falling back to the given default.
 * Nothing is cached here.
 */
package com.bravotra.vecamerateleprompter.utils

import com.bravotra.vecamerateleprompter.R

object FloatSettings {
    /**
     * Both dimensions are read when this object is first accessed. InscriptionUitl.initialize must
     * already have run, or reading the lateinit application throws.
     */
    private val spacingLarge = InscriptionUitl.appContext.resources.getDimension(R.dimen.dp_25)
    private val spacingSmall = InscriptionUitl.appContext.resources.getDimension(R.dimen.dp_3)

    private var textSizeProgress by Preference("floating_text_progress", 13)
    //背景透明度

     fun setFloatBgAlpha(floatBgAlpha: Float) {
        this.bgAlpha = floatBgAlpha
    }

     fun getFloatBgAlpha2() = bgAlpha

    private var bgAlpha by Preference("floating_bg_alpha", 0.7f)
    //背景颜色
     fun setFloatBgColor(floatBgColor: String) {
        this.bgColor = floatBgColor
    }

     fun getFloatBgColor2() = bgColor

    /**
     * Colors are stored as "#AARRGGBB" strings; the default is opaque black and the text default
     * is opaque white.
     */
    private  var bgColor by Preference("floating_bg_color", "#FF000000")
    //文字颜色
     fun setFloatTextColor(floatTextColor: String) {
        this.textColor = floatTextColor
    }

     fun getFloatTextColor2() = textColor

    private var textColor by Preference("floating_text_color", "#FFFFFFFF")
    //移动的快慢
     fun setFloatDistanceProgress(floatDistanceProgress: Int) {
        this.distanceProgress = floatDistanceProgress
    }

     fun getFloatDistanceProgress2() = distanceProgress

    private var distanceProgress by Preference("floating_move_distance", 1)
    //提词器自动滚动
     fun setSwitchAi(switchAi: Boolean) {
        this.switchAiValue = switchAi
    }

     fun getSwitchAi2() = switchAiValue

    private var switchAiValue by Preference("switch_ai", false)

    fun setFloatTextSizeProgress(floatTextSize:Int){
        this.textSizeProgress = floatTextSize
    }

    /**
     * Exposed as a property rather than a function, unlike the other getters.
     */
    val getFloatTextSizeProgress2: Int
        get() = textSizeProgress

}
