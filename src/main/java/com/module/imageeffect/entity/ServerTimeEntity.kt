/*
 * Serializable server time reply with an integer code and a Long utctime; it does not extend
 * BaseApiEntity.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ServerTimeEntity(
    val code: Int,
    val utctime: Long,
) : Serializable
