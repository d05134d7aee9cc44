/*
 * A serializable data class of a guid, a callback and a picture list, where the secondary
 * constructors fill missing strings with empty ones.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class wav2lipDataEntity (
    var guid:String="",
    var callback:String="",
    var pics: ArrayList<String>,
):Serializable {
    constructor(guid:String,pics: ArrayList<String>) : this(guid,"",pics)
    constructor(pics: ArrayList<String>) : this("","",pics)
}
