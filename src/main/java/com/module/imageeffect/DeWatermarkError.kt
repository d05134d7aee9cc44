package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class DeWatermarkError(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // Null throwables or messages are ignored. Messages are mapped through
        // callbackExceptionDo.
        e?.message?.let {  callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it)) }
    }
}
