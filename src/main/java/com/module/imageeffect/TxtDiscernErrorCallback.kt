package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class TxtDiscernErrorCallback(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // If the error has no message, its string form is passed to the callback instead.
        callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e?.message ?: e.toString()))
    }
}
