/*
 * Handles each polling response by reporting success, bad-data failure or a small progress step.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity

import kotlin.jvm.internal.Ref

internal class TxtDiscernResultCallback(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataEntity?, Unit> {

    override fun invoke(entity: ResultDataEntity?) {
        // A null entity, data or videoUrl all take the progress branch.
        val resultUrl = entity?.data?.videoUrl
        if (resultUrl != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(resultUrl)) {
                callback.onTaskProcessSucceed(resultUrl)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else if (progress.element < 90) {
            progress.element += 5
            callback.onProgress(progress.element)
        }
    }
}
