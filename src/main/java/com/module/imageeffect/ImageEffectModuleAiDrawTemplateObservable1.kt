/*
 * Forwards a loaded AI-draw template result, exactly as received, to the callback's success
 * method, without checking or changing it.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.entity.ResultAiDrawTemplate

internal class ImageEffectModuleAiDrawTemplateObservable1(
    private val callback: RequestAiDrawTemplateCallback
) : Function1<ResultAiDrawTemplate, Unit> {
    override fun invoke(it: ResultAiDrawTemplate) {
        callback.onRequestSucceed(it)
    }
}
