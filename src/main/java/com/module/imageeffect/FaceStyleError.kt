/*
 * Reports a stream error to the callback as a failure, passing its message, or its type text if
 * the message is null, through callbackExceptionDo.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class FaceStyleError(private val callback: RequestCallback) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // A null error sends no failure callback.
        it?.let { e ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(e.message ?: e.toString()))
        }
    }
}
