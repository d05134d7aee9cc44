package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 染发图
 */
data class ExtraTempHairpaint(
    var server_group: String = "",
    var onlychangecolor: Boolean = false,
) : Serializable
