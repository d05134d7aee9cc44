package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class PortraitSegmentationResult4(private val callback: RequestCallback) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // A throwable with a null message produces no failure callback.
        it?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
