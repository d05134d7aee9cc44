package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

/**
 * @Description: 错误
 */
internal class DynamicPhotoResultError(
        private val callback: RequestCallback
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // A null throwable reports nothing to the callback.
        e?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it.message ?: it.toString()))
        }
    }

}
