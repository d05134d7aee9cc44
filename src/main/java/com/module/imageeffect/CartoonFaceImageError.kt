/*
 * Reports a failure for the cartoon-face image flow: the Throwable's message is passed through
 * callbackExceptionDo to onTaskProcessFailure, but only when the shared task ID holder is empty or
 * getReqTaskIdState is true for that ID.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

class CartoonFaceImageError(
    private val  tagTaskID:Ref.ObjectRef<String?>,
    private val  callback:RequestCallback,
) :Function1<Throwable?, Unit> {

    override fun invoke(t: Throwable?)  {
            // A throwable without a message is reported by its string form.
            (t?.message ?: t.toString()).let {
                if (tagTaskID.element!!.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
                    callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
                }
            }

    }

}
