/*
 * Serializable template entry whose isSelect starts false; as a plain class, its equality is by
 * reference.
 */
package com.module.imageeffect.entity

import java.io.Serializable

class HairStyleEntity @JvmOverloads constructor(
    var sourceUrl: String,
    var name: String,
    var templateId: String,
    var isSelect: Boolean = false
) : Serializable
