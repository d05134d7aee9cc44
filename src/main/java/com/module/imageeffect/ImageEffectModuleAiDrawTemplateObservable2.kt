/*
 * Reports any error, even a null one, as the fixed text failure, and drops its message and type.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawTemplateCallback

internal class ImageEffectModuleAiDrawTemplateObservable2(
    private val callback: RequestAiDrawTemplateCallback
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        callback.onRequestFailure("failure")
    }
}
