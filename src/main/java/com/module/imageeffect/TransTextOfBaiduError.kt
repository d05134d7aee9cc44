package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class TransTextOfBaiduError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let {
            // Null errors or messages are dropped; others pass through callbackExceptionDo.
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
