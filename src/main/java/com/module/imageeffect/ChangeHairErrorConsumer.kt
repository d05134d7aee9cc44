/*
 * Reports a hair-change stream error to the callback only when the throwable has a message and the
 * task tag is empty or its state check passes.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

import kotlin.jvm.internal.Ref

internal class ChangeHairErrorConsumer(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        val cause = throwable?.message
        // The tag is still empty when the error arrives before ChangeHairTaskIdMapper assigns it,
        // so such errors are still reported.
        if (cause != null && (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(
                tagTaskID.element
            ))
        ) {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(cause))
        }
    }
}
