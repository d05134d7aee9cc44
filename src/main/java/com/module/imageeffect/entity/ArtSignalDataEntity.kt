/*
 * Serializable payload whose guid defaults to "artsignature" and callback to empty, carrying extra
 * settings and a picture list.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ArtSignalDataEntity @JvmOverloads constructor(
    var guid: String = "artsignature",
    var callback: String = "",
    var extra: ExtraArtSignal,
    var pics: ArrayList<String>,
) : Serializable
