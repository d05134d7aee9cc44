/*
 * Mutable Serializable holder for guid and callback strings, an ExtraText2Video, and pics strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class text2VideoDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraText2Video,
    var pics: ArrayList<String>,
) :Serializable
