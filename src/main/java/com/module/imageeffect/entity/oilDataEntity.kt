/*
 * Serializable data holder bundling an Extra3 value with picture strings; unlike the other holders
 * here, guid defaults to "frameinterpolation" rather than empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class oilDataEntity(
    var guid: String = "frameinterpolation",
    var callback: String = "",
    var extra: Extra3,
    var pics: ArrayList<String>
) : Serializable {
    /**
     * Repeats the guid literal from the primary default, so a change to one must be mirrored in
     * the other.
     */
    constructor(extra: Extra3, pics: ArrayList<String>) : this(
        "frameinterpolation",
        "",
        extra,
        pics
    )

    /**
     * An explicit guid replaces the default, while callback stays empty.
     */
    constructor(
        guid: String,
        extra: Extra3,
        pics: ArrayList<String>
    ) : this(guid, "", extra, pics)
}
