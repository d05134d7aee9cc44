package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Lambda

internal class Text2VoiceResult10(
    private val callback: RequestCallback
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // A null throwable is ignored; one without a message is reported by its string form.
        (e?.message ?: e?.toString())?.let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
