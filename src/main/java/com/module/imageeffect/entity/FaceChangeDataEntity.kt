/*
 * Serializable data pairing a guid and callback, both empty by default, with an Extra4 and a list
 * of picture strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class FaceChangeDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: Extra4,
    var pics: ArrayList<String>
) : Serializable
