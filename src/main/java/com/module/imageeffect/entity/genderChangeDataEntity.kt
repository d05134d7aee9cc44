/*
 * Serializable data holder carrying an Extra2Gender value and a list of picture strings, alongside
 * guid and callback strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class genderChangeDataEntity(
    var guid: String = "",
    var callback: String = "",
    var extra: Extra2Gender,
    var pics: ArrayList<String>
) : Serializable {
    constructor(extra: Extra2Gender, pics: ArrayList<String>) : this("", "", extra, pics)
    /**
     * Takes a guid but no callback, which is left as an empty string.
     */
    constructor(guid: String, extra: Extra2Gender, pics: ArrayList<String>) : this(
        guid,
        "",
        extra,
        pics
    )
}
