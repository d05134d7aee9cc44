/*
 * Turns each poll result into callbacks: a video URL gives progress 100, then success or failure
 * from checkResultUrl.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class DeWatermarkProgress(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {

    override fun invoke(result: ResultDataOss?) {
        result?.video_url?.let {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(it)) {
                callback.onTaskProcessSucceed(it)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } ?: run {
            // Without a URL, progress rises by 5 only while below 90. For example, 85 becomes 90
            // and is reported, and after that nothing more is sent.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
