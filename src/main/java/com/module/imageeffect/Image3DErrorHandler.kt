/*
 * Reports an error from the stream to the callback's failure method, passing its message, or its
 * toString text when the message is null, through ImageEffectModule.callbackExceptionDo first.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class Image3DErrorHandler(val callback: RequestCallback): (Throwable?) -> Unit{
    override fun invoke(it: Throwable?) {
        // A null error reports nothing to the callback.
        it?.let { e -> e.message ?: e.toString() }?.let { exception ->
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(exception))
        }
    }
}
