package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * @Description: 错误
 */
internal class DouPaiResultError(
    private val callback: RequestCallback
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // A null throwable reports nothing; one with no message is reported by its string form.
        (e?.message ?: e?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }

}
