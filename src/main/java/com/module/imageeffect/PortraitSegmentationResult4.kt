package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class PortraitSegmentationResult4(private val callback: RequestCallback) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // A throwable with a null message is reported by its string form.
        (it?.message ?: it?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
