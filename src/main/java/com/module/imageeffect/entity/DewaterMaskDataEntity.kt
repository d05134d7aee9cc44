package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * Same three fields as DefaultDataEntity; only pics must be passed.
 */
data class DewaterMaskDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var pics: ArrayList<String>
):Serializable
