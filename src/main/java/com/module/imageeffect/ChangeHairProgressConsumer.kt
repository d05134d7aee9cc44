/*
 * Handles each poll result of the hair task while the tag's state check passes: a result with a
 * video URL ends the task, and any other result advances the shared progress counter by 5.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

internal class ChangeHairProgressConsumer(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(result: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(
                tagTaskID.element
            )
        ) {
            if (result?.video_url != null) {
                callback.onProgress(100)
                // 100 is sent before the URL check, so a failure can follow a full progress bar.
                if (ImageEffectModule.checkResultUrl(result.video_url)) {
                    callback.onTaskProcessSucceed(result.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
