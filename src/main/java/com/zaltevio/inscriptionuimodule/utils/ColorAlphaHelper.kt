/*
 * Replaces the two characters after the first character of a color string, its alpha part, with
 * the hex of the fraction times 255; for example, 0.5 gives "7f".
 */
package com.zaltevio.inscriptionuimodule.utils

object ColorAlphaHelper {
    // 拼接透明度的颜色值
    fun applyAlpha(alphaPercentage: Float, baseColor: String): String {
        // 透明度对应的十六进制
        val alphaHex = Integer.toHexString((alphaPercentage * 255).toInt()).let {
            if (it.length < 2) "0$it" else it
        }
        // 要替换的颜色值的透明度部分
        val oldAlphaHex = baseColor.substring(1, 3)
        return baseColor.replaceFirst(oldAlphaHex, alphaHex)
    }
}
