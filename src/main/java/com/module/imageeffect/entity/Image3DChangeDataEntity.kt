/*
 * Serializable payload with empty default guid and callback; every caller must supply extra and
 * pics.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class Image3DChangeDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraTempImage3D,
    var pics: ArrayList<String>
) : Serializable
