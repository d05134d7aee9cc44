package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 个性 --- 动态插帧
 */
open class ExtraInsertFrame(
    var optimized: Boolean = true,
    var sourcetype: String = "image",
) : Serializable
