/*
 * Serializable holder for a guid, a callback and a picture list, with no extra field.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class DefaultDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var pics: ArrayList<String>
):Serializable
