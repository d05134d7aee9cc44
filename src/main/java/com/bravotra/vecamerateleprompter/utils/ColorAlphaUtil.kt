package com.bravotra.vecamerateleprompter.utils

object ColorAlphaUtil {
    //给一个颜色加上透明比例
    fun applyAlpha(alpha:Float,baseColor:String):String{
        val alphaColor=baseColor

        // Expects alpha in 0..1 and "#AARRGGBB": 0.7 on "#FF000000" gives 178, "b2", "#b2000000".
        val alphaValue= (alpha * 255).toInt()
        var alphaHex= Integer.toHexString(alphaValue);
        if (alphaHex.length<2){
            alphaHex="0$alphaHex"
        }
        val old = alphaColor.substring(1, 3)
        return alphaColor.replaceFirst(old, alphaHex)
    }
}
