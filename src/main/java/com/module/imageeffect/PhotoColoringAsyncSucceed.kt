/*
 * Handles each polled coloring result, and only while the tag is still active.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class PhotoColoringAsyncSucceed(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {
    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
            // A video_url marks completion: progress goes to 100, then checkResultUrl decides
            // between success and a failure message.
            if (oss?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(oss.video_url)) callback.onTaskProcessSucceed(oss.video_url)
                else callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            } else if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
}
