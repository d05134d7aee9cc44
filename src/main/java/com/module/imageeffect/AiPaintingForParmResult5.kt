/*
 * Turns each polled result into either a progress step or a final outcome, but only while the task
 * tag is still registered with the module. Once the tag is gone, results are silently ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class AiPaintingForParmResult5(private val tagTaskID: Ref.ObjectRef<String>,
                                        private val callback: RequestCallback,
                                        private val progress: Ref.IntRef) : Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (it?.video_url != null) {
                callback.onProgress(100)
                // A present URL still fails the task when checkResultUrl rejects it.
                if (ImageEffectModule.checkResultUrl(it.video_url)) {
                    callback.onTaskProcessSucceed(it.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else {
                // A pending result adds 3 while progress is below 96, then progress jumps to 99
                // and stays there. Starting from 8, it runs 11, 14, and so on up to 95, then 98
                // and 99.
                if (progress.element < 96) {
                    progress.element += 3
                } else {
                    progress.element = 99
                }
                callback.onProgress(progress.element)
            }
        }
    }
}
