package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ZoomErrorHandler(private val callback: RequestCallback) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // Errors without a message use their string form; all go through callbackExceptionDo, like result
        // messages.
        (throwable?.message ?: throwable?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }

    }

}
