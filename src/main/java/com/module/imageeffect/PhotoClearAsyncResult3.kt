package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class PhotoClearAsyncResult3(
    private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback
) :(Throwable?)-> Unit {
    override fun invoke(e: Throwable?) {
        val message= e?.message ?: e?.toString()
        // Reports (by its string form when there is no message) only if no tag was set yet or the task is still active.
        if (message != null && (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element))) {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(message))
        }
    }
}
