/*
 * Maps each poll result to progress only while getReqTaskIdState holds for the task; once it is
 * false, every result is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class TaskIdProgress(
    private val taskId: String,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(result: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(taskId)) {
            if (result?.video_url == null) {
                // Each empty poll adds 3; at 96 or more progress jumps to 99, so 93 becomes 96,
                // then 99, and 99 stays 99.
                if (progress.element < 96) {
                    progress.element += 3
                } else {
                    progress.element = 99
                }
                callback.onProgress(progress.element)
            } else {
                // 100 is sent before the URL check, so a rejected URL still follows full progress.
                callback.onProgress(100)
                //返回数据异常
                result.video_url?.let {
                    if (ImageEffectModule.checkResultUrl(it)) {
                        callback.onTaskProcessSucceed(result.video_url!!)
                    } else {
                        callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                    }
                }
            }
        }
    }
}
