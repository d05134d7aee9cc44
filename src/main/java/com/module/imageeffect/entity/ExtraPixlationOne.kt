/*
 * Serializable like ExtraPixlation, with server_group and function but no times field.
 */
package com.module.imageeffect.entity

import java.io.Serializable

open class ExtraPixlationOne(
    var server_group: String = "3060ti",
    var function: String = "",
) : Serializable
