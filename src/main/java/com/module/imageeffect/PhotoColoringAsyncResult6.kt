/*
 * Reports a stream error for photo coloring, using the throwable's message or, if it has none, its
 * string form, mapped through callbackExceptionDo.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class PhotoColoringAsyncResult6(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        (it?.message ?: it?.toString())?.let { msg ->
            val tag = tagTaskID.element
            // An empty tag is reported without consulting the registry; otherwise only a tag still
            // marked active gets the failure callback.
            if (tag.isEmpty() || ImageEffectModule.getReqTaskIdState(tag)) {
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(msg))
            }
        }
    }
}
