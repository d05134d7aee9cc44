/*
 * Turns each wav2lip result into callback progress. A video URL finishes at 100 with success or
 * failure, and anything else adds 5 to the shared counter.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

internal class Wav2lipProgressHandler(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : (ResultDataOss?) -> Unit {

    override fun invoke(oss: ResultDataOss?) {

        // A null result or a missing video_url means the task is still running. A URL that
        // checkResultUrl rejects becomes a failure.
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(oss.video_url)) {
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            val nProgress = progress.element
            // At 90 or above the counter stops moving. For example, 85 becomes 90, and no further
            // progress is reported after that.
            if (nProgress < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
