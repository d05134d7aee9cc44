/*
 * Reports a throwable's message as the failure reason, or the word failure if that message is
 * null.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawResultCallback

internal class ImageEffectModuleAiDrawResultObservable2(
    private val callback: RequestAiDrawResultCallback
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        callback.onRequestFailure(it.message ?: "failure")
    }
}
