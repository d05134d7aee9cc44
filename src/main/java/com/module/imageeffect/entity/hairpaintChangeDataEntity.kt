/*
 * Serializable data holder bundling an ExtraTempHairpaint value with picture strings, plus guid
 * and callback strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class hairpaintChangeDataEntity(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraTempHairpaint,
    var pics:ArrayList<String>
) : Serializable {
    constructor(extra: ExtraTempHairpaint,pics:ArrayList<String>) : this("", "", extra,pics)
    /**
     * When a guid is given without a callback, callback defaults to an empty string.
     */
    constructor(guid:String,extra: ExtraTempHairpaint,pics:ArrayList<String>) : this(guid, "", extra,pics)
}
