/*
 * Error handler for the coloring poll stream. It sends a message through callbackExceptionDo to
 * onTaskProcessFailure only when the tag is empty or still active, so a tag that is no longer
 * active gets no failure callback.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class PhotoColoringAsyncError(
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
