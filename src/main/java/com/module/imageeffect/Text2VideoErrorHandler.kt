package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class Text2VideoErrorHandler(private val callback: RequestCallback) :
    (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // A throwable without a message is reported by its string form.
        (e?.message ?: e?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
