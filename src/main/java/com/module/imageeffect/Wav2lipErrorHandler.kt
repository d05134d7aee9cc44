package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class Wav2lipErrorHandler(private val callback: RequestCallback) :
    (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // A throwable without a message is reported by its description.
        (e?.message ?: e.toString()).let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
