package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class ImageConEnhanceError(private val callback: RequestCallback) :
    Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // An error with no message is reported by its string form.
        (e?.message ?: e?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
