/*
 * Serializable data holder carrying an Extra3 value, a list of picture strings, and guid and
 * callback strings that default to empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class genderTypeDataEntity(
    var guid: String = "",
    var callback: String = "",
    var extra: Extra3,
    var pics: ArrayList<String>
) : Serializable {
    /**
     * Both strings become empty when only extra and pics are given.
     */
    constructor(extra: Extra3, pics: ArrayList<String>) : this("", "", extra, pics)
    constructor(guid: String, extra: Extra3, pics: ArrayList<String>) : this(guid, "", extra, pics)
}
