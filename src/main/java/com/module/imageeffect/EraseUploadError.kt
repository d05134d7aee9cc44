/*
 * Counts a failed upload toward the same total as successful ones.
 */
package com.module.imageeffect

import kotlin.jvm.internal.Ref

internal class EraseUploadError(
    private val inNum: Ref.IntRef
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        inNum.element++
    }
}
