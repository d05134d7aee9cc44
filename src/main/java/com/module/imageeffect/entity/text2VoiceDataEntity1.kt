/*
 * Matches text2VoiceDataEntity field for field, except extra is an ExtraText2voice1.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class text2VoiceDataEntity1 @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraText2voice1,
    var pics: ArrayList<String>
) : Serializable
