/*
 * Serializable template item holding cover and source URLs, name, template id and a selection flag
 * that defaults to false.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class AncientDataEntity @JvmOverloads constructor(
    var converUrl:String,
    var sourceUrl:String,
    var name: String,
    var templateId:String,
    var isSelect: Boolean = false
) : Serializable
