/*
 * Error handler that increments the shared counter on any throwable, including null.
 */
package com.module.imageeffect

import kotlin.jvm.internal.Ref

//帧插 出错时计数
class FrameInsertionErrorCounter (private val insertedCount: Ref.IntRef):(Throwable?) ->Unit {
    override fun invoke(e: Throwable?) {
        insertedCount.element++
    }
}
