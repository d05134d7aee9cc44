package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
@描述            像素化转换数据实体类
 */
data class PixlationDataEntity @JvmOverloads constructor(

    //类型
    var guid: String = "pixelate",
    //回调
    var callback: String = "",
    //图片额外数据
    var extra: ExtraPixlation,
    //要处理的图片
    var pics: ArrayList<String>

) : Serializable
