/*
 * Handles each polled result. A video URL reports 100, then success or failure by the URL check;
 * otherwise the shared counter advances. No task-registration check gates this handler.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class TransTextOfOnerProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) callback.onTaskProcessSucceed(oss.video_url)
            else callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
        } else {
            var progressValue = progress.element
            // Adds 4 below 94, so from 30 it runs 34, 38 and on to 94, then jumps to 99.
            if (progressValue < 94) progressValue += 4 else progressValue = 99

            progress.element = progressValue
            callback.onProgress(progress.element)
        }
    }
}
