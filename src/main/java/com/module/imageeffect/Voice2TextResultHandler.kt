/*
 * Maps each polled result to a callback: success or failure once a video_url exists, otherwise a
 * small progress step on the counter passed in by reference.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class Voice2TextResultHandler(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {
    override fun invoke(oss: ResultDataOss?) {
        // A present video_url means the task finished. Progress jumps to 100 before the URL is
        // checked, so a rejected URL is reported after a full progress bar.
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url!!)) {
                callback.onTaskProcessSucceed(oss.video_url!!)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // No result yet: progress creeps up by 5 while below 90.
            if (progress.element < 90) {
                // For example, from 30 the updates read 35, 40 … 90, then stop. After that, polls
                // with no result change nothing.
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }

}
