package com.module.imageeffect

import com.module.imageeffect.callback.SpleeterRequestCallback

internal class SpleeterErrorHandler(private val callback: SpleeterRequestCallback) :
    (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // A throwable without a message is reported by its description.
        e?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it.message ?: it.toString()))
        }
    }
}
