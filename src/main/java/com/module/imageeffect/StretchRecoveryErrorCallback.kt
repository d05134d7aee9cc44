package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class StretchRecoveryErrorCallback(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // If the error or its message is null, this returns without notifying the callback.
        callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e?.message ?: return))
    }
}
