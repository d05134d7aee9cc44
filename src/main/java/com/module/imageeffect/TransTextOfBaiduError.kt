package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

class TransTextOfBaiduError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        (e?.message ?: e?.toString())?.let {
            // Null errors are dropped; a null message falls back to the string form; all pass through callbackExceptionDo.
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
