package com.module.imageeffect.entity

/**
 * 图片动漫化
 */
open class Extra32(
    var type: String = "anime",
)
