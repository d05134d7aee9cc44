/*
 * Serializable text-style option linking a source URL and name to an ArtSignalType, unselected by
 * default.
 */
package com.module.imageeffect.entity

import com.module.imageeffect.service.ArtSignalType

import java.io.Serializable

/**
 * As a plain class rather than a data class, it compares by reference.
 */
class ArtSignTxtStyleEntity @JvmOverloads constructor(
    var sourceUrl: String,
    var name: String,
    var artSignalType: ArtSignalType,
    var isSelect: Boolean = false
) : Serializable
