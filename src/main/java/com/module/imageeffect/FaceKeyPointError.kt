package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class FaceKeyPointError(
    private val callback: RequestCallback,
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // A throwable with no message is reported by its string form.
        (it?.message ?: it?.toString())?.let { msg -> callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(msg)) }
    }
}
