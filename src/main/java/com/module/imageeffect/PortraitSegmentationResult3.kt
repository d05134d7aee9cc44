/*
 * Handles each polled segmentation result. A result with a URL reports 100 and then success or
 * failure, depending on checkResultUrl. Without a URL, progress climbs by 5 per poll, capped at
 * 90.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class PortraitSegmentationResult3(private val callback: RequestCallback, private val progress: Ref.IntRef) :
    Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)//人像分割完成
            if (ImageEffectModule.checkResultUrl(it.video_url)) {
                callback.onTaskProcessSucceed(it.video_url)
            } else {
                callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            }
        } else {
            // No task-registry check is made here, so every poll is reported; for example,
            // progress 85 becomes 90, and 90 then holds until a URL arrives.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
