package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class TransTextOfOnerError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        (e?.message ?: e?.toString())?.let {
            // Null messages fall back to the string form, and cancellation is not checked here.
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
