/*
 * Maps each status result to callback progress. A result with data.videoUrl finishes at 100 with
 * success or failure, and the others raise the shared progress by 5, up to 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity

import kotlin.jvm.internal.Ref

internal class Text2VideoProgressHandler(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : (ResultDataEntity?) -> Unit {

    override fun invoke(t: ResultDataEntity?) {

        // A returned URL that fails checkResultUrl is still reported as a failure.
        if (t?.data?.videoUrl != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(t.data.videoUrl)) {
                callback.onTaskProcessSucceed(t.data.videoUrl)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            val nProgress = progress.element
            // Starting from 30, ticks report 35, 40 and so on up to 90, and progress then stays at
            // 90.
            if (nProgress < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
