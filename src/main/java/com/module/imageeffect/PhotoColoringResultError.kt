/*
 * Consumer that reports any error with a message through callbackExceptionDo to
 * onTaskProcessFailure. Unlike the async handlers, it checks no task tag.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import io.reactivex.functions.Consumer

class PhotoColoringResultError internal constructor(
    private val callback: RequestCallback
) : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        t?.message?.run {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(this))
        }
    }
}
