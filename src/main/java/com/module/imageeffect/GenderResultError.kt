package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class GenderResultError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // A null error reports nothing; one with no message is reported by its string form.
        (e?.message ?: e?.toString())?.let { error ->
            callback.onTaskProcessFailure(
                ImageEffectModule.callbackExceptionDo(
                    error
                )
            )
        }
    }
}
