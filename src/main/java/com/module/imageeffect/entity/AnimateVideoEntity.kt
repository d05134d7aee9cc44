/*
 * Serializable template item pairing a WebP preview URL with a video URL, unselected by default.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class AnimateVideoEntity @JvmOverloads constructor(
    var webpUrl:String,
    var videourl:String,
    var name: String,
    var templateId:String,
    var isSelect: Boolean = false
) : Serializable
