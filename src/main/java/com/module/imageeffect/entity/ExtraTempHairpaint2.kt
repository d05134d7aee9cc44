/*
 * Serializable holder of three string parameters, each defaulting to empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ExtraTempHairpaint2(
    var server_group: String = "",
    var hairid: String = "",
    var colorid: String = "",
) : Serializable
