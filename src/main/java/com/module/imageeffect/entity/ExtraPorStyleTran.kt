package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 风格转换
 */
open class ExtraPorStyleTran(
    var server_group: String = "3060ti",
    var originalcolor: Boolean = true,
    var style: String = "anime",
    var styleid: String = "1",
) : Serializable
