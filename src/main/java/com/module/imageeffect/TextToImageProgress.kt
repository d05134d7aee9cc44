/*
 * Reacts to each polled result while the tagged task is still registered. A result with a video
 * URL reports 100, then success or failure by the URL check. Any other result advances the shared
 * progress counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class TextToImageProgress(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(oss.video_url)) callback.onTaskProcessSucceed(oss.video_url)
                else callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            } else {
                var progressValue = progress.element
                // Adds 3 below 96, so 93 becomes 96; at 96 or above it pins at 99 and never
                // reaches 100 without a URL.
                if (progressValue < 96) progressValue += 3
                else progressValue = 99

                progress.element = progressValue
                callback.onProgress(progress.element)
            }
        }
    }
}
