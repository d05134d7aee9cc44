/*
 * Serializable holder of text, language, three float settings defaulting to 0.5, and an output
 * type defaulting to "mp3".
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ExtraText2voice2(
    var text: String = "",
    var lang: String = "",
    var volume: Float = 0.5f,
    var multiplie: Float = 0.5f,
    var rate: Float = 0.5f,
    var type: String = "mp3"
) : Serializable
