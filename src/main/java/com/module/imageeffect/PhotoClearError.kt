/*
 * Error handler for the photo-clear stream. It passes the message through callbackExceptionDo to
 * onTaskProcessFailure only when the tag is empty or still active, and drops errors without a
 * message.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class PhotoClearError(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        e?.message?.run {
            if (tagTaskID.element!!.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(this))
            }
        }
    }
}
