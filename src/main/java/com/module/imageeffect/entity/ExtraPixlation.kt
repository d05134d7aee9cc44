package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 特效 --- 马赛克 && 像素化
 */
open class ExtraPixlation(
    var server_group: String = "3060ti",
    var times: Float = 13.0f,
    var function: String = "",
) : Serializable
