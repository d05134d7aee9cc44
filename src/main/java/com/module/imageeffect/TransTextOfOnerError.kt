package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class TransTextOfOnerError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            // Null messages are dropped, and cancellation is not checked here.
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
