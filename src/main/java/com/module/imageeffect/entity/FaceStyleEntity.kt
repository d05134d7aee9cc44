/*
 * Serializable style option holding a source URL, name and aimodel, plus an isSelect flag that
 * starts false.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class FaceStyleEntity @JvmOverloads constructor(
    var sourceUrl: String,
    var name: String,
    var aimodel: String,
    var isSelect: Boolean = false
) :
    Serializable
