/*
 * Same shape as FaceChangeDataEntity but takes an Extra3, and guid defaults to "simswap_video";
 * @JvmOverloads lets Java callers omit guid and callback.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class FaceReplacementDataEntity @JvmOverloads constructor(
    var guid: String = "simswap_video",
    var callback: String = "",
    var extra: Extra3,
    var pics: ArrayList<String>
) : Serializable
