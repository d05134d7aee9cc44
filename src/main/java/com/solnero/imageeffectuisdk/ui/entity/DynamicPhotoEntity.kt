/*
 * Serializable record of a dynamic-photo option. @JvmOverloads lets Java callers omit isSelect,
 * which then starts false.
 */
package com.solnero.imageeffectuisdk.ui.entity

import com.module.imageeffect.service.DynamicType
import java.io.Serializable

data class DynamicPhotoEntity @JvmOverloads constructor(
    var sourceId: Int,
    var type: DynamicType,
    var name: String,
    var isSelect: Boolean = false
):Serializable
