/*
 * Holds a guid, callback, Extra3 value and picture list as one Serializable object.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * Java callers may omit guid and callback, which default to empty.
 */
data class CartoonFaceDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: Extra3,
    var pics: ArrayList<String>
):Serializable
