package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class SimSwapError(private val callback: RequestCallback): (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // An error with no message is dropped and never reaches the callback.
        it?.message?.let { it1 ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it1))
        }
    }
}
