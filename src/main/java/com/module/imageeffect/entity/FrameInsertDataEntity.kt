/*
 * Serializable payload whose guid defaults to a fixed string, plus extra settings and a list of
 * picture strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class FrameInsertDataEntity @JvmOverloads constructor(
    var guid: String = "frameinterpolation",
    var callback: String = "",
    var extra: ExtraInsertFrame,
    var pics: ArrayList<String>
) : Serializable
