package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class StretchRecoveryErrorCallback(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // If the error is null, this returns without notifying the callback; a null message falls back to its string form.
        callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e?.message ?: e?.toString() ?: return))
    }
}
