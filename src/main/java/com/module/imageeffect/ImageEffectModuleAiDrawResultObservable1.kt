/*
 * Takes the data field out of an AI-draw apply response and passes only that to the callback's
 * success method.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.entity.ResultAiDrawApply

internal class ImageEffectModuleAiDrawResultObservable1(
    private val callback: RequestAiDrawResultCallback
) : Function1<ResultAiDrawApply, Unit> {
    override fun invoke(it: ResultAiDrawApply) {
        callback.onRequestSucceed(it.data)
    }
}
