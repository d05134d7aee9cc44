/*
 * Turns an error into one failure report using its message or else its string form; a null
 * throwable reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class OverexposureRepairResult2(private val callback: RequestCallback) :(Throwable?)-> Unit {
    override fun invoke(e: Throwable?) {
        (e?.message ?: e?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }

}
