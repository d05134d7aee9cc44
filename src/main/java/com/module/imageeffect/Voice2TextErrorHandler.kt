package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class Voice2TextErrorHandler(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // Errors without a message are reported by their description.
        e?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it.message ?: it.toString()))
        }
    }

}
