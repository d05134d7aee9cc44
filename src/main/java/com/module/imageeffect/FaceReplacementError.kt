package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class FaceReplacementError(private val callback: RequestCallback) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // An error with a null message is described by its type.
        it?.let { e ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message ?: e.toString()))
        }
    }
}
