/*
 * Reports a stream error to the callback as a failure message; throwables without a message are
 * ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class GenderChanging2ImageOnError(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        it?.message?.apply {
            // An empty tag means the error came before any task ID was issued, so it is reported;
            // otherwise it is reported only if the tag's state check returns true.
            if (tagTaskID.element.isEmpty() ||
                ImageEffectModule.getReqTaskIdState(tagTaskID.element)
            )
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(this))
        }
    }
}
