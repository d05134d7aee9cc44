package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * 查询异常返回
 */
internal class OilPaintingResult6(
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // Errors without a message are reported using the exception's string form.
        e?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it.message ?: it.toString()))
        }
    }
}
