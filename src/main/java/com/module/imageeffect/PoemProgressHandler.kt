/*
 * Handles each polled poem result. A result with video_url ends at progress 100 and reports either
 * success or a material error, depending on checkResultUrl. Any other result raises progress by 4.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class PoemProgressHandler(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(baseResultData: ResultDataOss?) {
        if (baseResultData?.video_url != null) {
            callback.onProgress(100)
            if (ImageEffectModule.checkResultUrl(baseResultData.video_url)) {
                callback.onTaskProcessSucceed(baseResultData.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }

        } else {
            // For example, 90 becomes 94. Then 94 is not below 94, so progress jumps to 99 and
            // stays there.
            progress.element = if (progress.element < 94) {
                progress.element + 4
            } else {
                99
            }
            callback.onProgress(progress.element)
        }

    }

}
