/*
 * Matches text2VoiceDataEntity with extra typed ExtraText2voice2, and guid and callback default to
 * empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class text2VoiceDataEntity2 @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraText2voice2,
    var pics: ArrayList<String>
) : Serializable
