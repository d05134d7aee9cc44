/*
 * Turns each poll result into callback updates: a video URL ends the task after checkResultUrl
 * validates it, while a missing one moves progress upward.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref

internal class GenderResultProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataEntity?) -> Unit {
    override fun invoke(it: ResultDataEntity?) {
        val videoUrl = it?.data?.videoUrl
        if (videoUrl != null) {
            callback.onProgress(100)
            //返回数据异常
            if (ImageEffectModule.checkResultUrl(videoUrl)) {
                callback.onTaskProcessSucceed(videoUrl)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // Each empty poll adds 5 until 90 is reached; from 5, seventeen empty polls reach 90,
            // and after that no further progress is sent.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
