package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 个性 --- 艺术字
 */
open class ExtraArtSignal(
    var function: String = "ArtSignature",
    var text: String = "1", // 用户输入的艺术字
    var wordcolor: String = "#0F121Eff", // 字体色值
    var strokecolor: String = "#00000000", // 描边色值
    var backgroundcolor: String = "#ffffffff", // 背景色值
    var server_group: String = "3060ti",
    var version: String = "version15",
) : Serializable
