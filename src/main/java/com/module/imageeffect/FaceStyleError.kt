package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class FaceStyleError(private val callback: RequestCallback) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // An error with a null message sends no failure callback.
        it?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
