package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

class TextToImageError(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // A null error reports nothing; a null message falls back to the error's string form.
        (e?.message ?: e?.toString())?.let {
            // Silent only when the task was registered and its tag is no longer active.
            if (ImageEffectModule.getReqTaskIdState(tagTaskID.element) || !isCancel.element) callback.onTaskProcessFailure(it)
        }
    }
}
