package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * 手写去除
 */
class HandWritingEraseSubscribe7(private val callback:RequestCallback) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // Errors with a null message are reported using the exception's description.
        it?.let { e -> e.message ?: e.toString() }?.let { it1 ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it1))
        }
    }
}
