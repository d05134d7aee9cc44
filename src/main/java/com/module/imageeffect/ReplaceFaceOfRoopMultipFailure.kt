package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ReplaceFaceOfRoopMultipFailure(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        // Errors without a message use their string form. An empty id means no task was created yet, so the
        // failure is always reported.
        (it?.message ?: it?.toString())?.let { msg ->
            if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(msg))
            }
        }
    }

}
