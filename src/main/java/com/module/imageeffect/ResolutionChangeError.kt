package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class ResolutionChangeError(private val callback: RequestCallback): (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // An error with no message is reported by its type instead.
        it?.let { e ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message ?: e.toString()))
        }
    }
}
