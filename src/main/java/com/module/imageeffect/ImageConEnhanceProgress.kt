/*
 * Handles each polled result. A present result reports 100, then success or failure depending on
 * the URL check. A null query or a null result only nudges the shared progress value.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataQuery
import kotlin.jvm.internal.Ref

internal class ImageConEnhanceProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataQuery?, Unit> {

    override fun invoke(query: ResultDataQuery?) {
        query?.result?.let {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it)) {
                callback.onTaskProcessSucceed(it)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } ?: run {
            // Progress rises by 5 per empty poll and stops at 90. Starting from the upload's 30,
            // it reaches 90 after twelve empty polls, leaving 100 for the real result.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
