/*
 * Forwards a loaded AI-draw category result, exactly as received, to the callback's success
 * method, without checking or changing it.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.entity.ResultAiDrawCategory

internal class ImageEffectModuleAiDrawCategoryObservable1(
    private val callback: RequestAiDrawCategoryCallback
) : Function1<ResultAiDrawCategory, Unit> {
    override fun invoke(it: ResultAiDrawCategory) {
        callback.onRequestSucceed(it)
    }
}
