/*
 * An open holder of three Int fields, not Serializable; current defaults to -1, the others to 0.
 */
package com.module.imageeffect.entity

open class AiDrawPage(
    var current: Int = -1,
    var count: Int = 0,
    var more: Int = 0,
)
