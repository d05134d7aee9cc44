/*
 * Immutable data class of three strings, each with a fixed non-empty default.
 */
package com.module.imageeffect.entity

data class Extra4(
    val server_group: String = "3060ti",
    val aimodel: String = "aimodel",
    val format: String = "image",
)
