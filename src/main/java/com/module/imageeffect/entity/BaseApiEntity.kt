/*
 * Base API response carrying a message and code that subclasses may override.
 */
package com.module.imageeffect.entity

import java.io.Serializable

open class BaseApiEntity : Serializable {
    open var message: String = ""
    open var code: Int = 0

    val isSuccess: Boolean
        get() {
            // Only code 10000 counts as success, so the default 0 reads as failure.
            return code == 10000
        }
}
