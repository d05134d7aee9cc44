/*
 * Forwards a stream error's message to the callback, or the error's toString when the message is
 * null.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

import kotlin.jvm.internal.Ref

internal class ImageErrorHandler(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        (it?.message ?: it?.toString())?.let { message ->
            if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                callback.onTaskProcessFailure(message)
            }
        }
    }
}
