package com.bravotra.puzzlemodel.bean

import android.graphics.RectF

/**
 * 单块拼图
 */
data class HVPuzzleBean(
    //拼图图片路径
    var imagePath: String = "",
    //拼图讲过裁切后的宽
    var imgWidth: Float = 300f * 0.9f,
    //拼图讲过裁切后的高
    var imgHeight: Float = 200f * 0.9f,
    var imgRound: Int = 0,//圆角
    var rotation: Int = -1,//翻转
    //拼图是否被选中
    var isSelected: Boolean = false,
    //裁剪百分比区域
    var rectf: RectF = RectF(0f, 0f, 1f, 1f)

)
