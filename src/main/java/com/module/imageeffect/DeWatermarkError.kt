package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class DeWatermarkError(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // Null throwables are ignored. Messages, or the throwable's description
        // when it has no message, are mapped through callbackExceptionDo.
        e?.let {  callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it.message ?: it.toString())) }
    }
}
