/*
 * Serializable plain-class template entry, compared by reference; isSpeicl and isSelect both
 * default to false, so Java callers may omit them.
 */
package com.module.imageeffect.entity

import java.io.Serializable

class HolidayStyleEntity @JvmOverloads constructor(
    var sourceUrl: String,
    var name: String,
    var templateId: String,
    var isSpeicl:Boolean = false,
    var isSelect: Boolean = false
) : Serializable
