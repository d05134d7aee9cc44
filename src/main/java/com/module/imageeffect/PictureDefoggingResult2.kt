package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class PictureDefoggingResult2(private val callback: RequestCallback) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // Throwables without a message are reported by their string form.
        (it?.message ?: it?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
