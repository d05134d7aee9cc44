package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAgeChanging2VideoResult8(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
) : Function1<Throwable?, Unit> {
    /**
     * Errors without a message use their string form. An empty tag always reports; otherwise the tag's state
     * check must pass.
     */
    override fun invoke(e: Throwable?) {
        (e?.message ?: e?.toString())?.let {
            if (tagTaskID.element.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
            }
        }
    }
}
