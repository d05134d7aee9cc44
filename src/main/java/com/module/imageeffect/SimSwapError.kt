package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class SimSwapError(private val callback: RequestCallback): (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // An error with no message is reported to the callback by its description.
        (it?.message ?: it?.toString())?.let { it1 ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it1))
        }
    }
}
