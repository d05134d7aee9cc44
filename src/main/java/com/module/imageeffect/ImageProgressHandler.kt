/*
 * Handles each polled result. Once a video_url arrives, it reports 100 and then success or
 * failure, depending on checkResultUrl. Until then it raises the shared progress in steps of 5.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

internal class ImageProgressHandler(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(it: ResultDataOss?) {
        // Results are ignored unless getReqTaskIdState is true for the tagged id.
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(it.video_url)) {
                    callback.onTaskProcessSucceed(it.video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else {
                // The check caps the value. Starting from 50, progress goes 55, 60, …, 85, 90 and
                // then stops, so 100 is reported only when a url arrives.
                if (progress.element < 90) {
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }
}
