package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Lambda

internal class Text2VoiceResult5(
    private val callback: RequestCallback
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // A missing message falls back to the throwable's string form, so the failure callback always fires.
        (e?.message ?: e.toString()).let {
            callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(it))
        }
    }
}
