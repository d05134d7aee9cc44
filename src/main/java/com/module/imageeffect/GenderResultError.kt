package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class GenderResultError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // A null error, or one with no message, reports nothing.
        e?.message?.let { error ->
            callback.onTaskProcessFailure(
                ImageEffectModule.callbackExceptionDo(
                    error
                )
            )
        }
    }
}
