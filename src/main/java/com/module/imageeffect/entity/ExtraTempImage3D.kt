package com.module.imageeffect.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * server_group has the same default as in ExtraText2Video.
 */
data class ExtraTempImage3D(
    var server_group: String = "3060ti",
    var animation: String = "",
) : Serializable {
    // Serialized as "3dduration"; not part of equals/hashCode/toString/copy
    @SerializedName("3dduration")
    var duration: Long = 4
}
