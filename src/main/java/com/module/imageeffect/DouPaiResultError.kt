package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * @Description: 错误
 */
internal class DouPaiResultError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // A null throwable or one with no message reports nothing to the callback.
        e?.message?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }

}
