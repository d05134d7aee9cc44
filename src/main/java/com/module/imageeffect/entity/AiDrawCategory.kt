/*
 * An open, serializable record; the numeric fields default to -1 and name defaults to empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable

open class AiDrawCategory(
    var id: Int = -1,
    var name: String = "",
    var type: Int = -1,
    var project_id: Int = -1,
) : Serializable
