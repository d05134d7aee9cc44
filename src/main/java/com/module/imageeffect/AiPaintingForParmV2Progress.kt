/*
 * Handles each polled result, but only while the tagged task ID is still registered, so a
 * cancelled task stops reporting. A result with video_url ends the task with progress 100, then
 * success or failure depending on checkResultUrl.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 有结果地址时回调成功或失败，否则推进进度。
 */
internal class AiPaintingForParmV2Progress(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : (ResultDataOss?) -> Unit {
    override fun invoke(result: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            result?.video_url?.let { video_url ->
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(video_url)) {
                    callback.onTaskProcessSucceed(video_url)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } ?: run {
                // Without a URL, progress rises by 3 while it is below 96, for example 12 becomes
                // 15. From 96 or above it is held at 99, so 100 is sent only with a result.
                if (progress.element < 96) {
                    progress.element = progress.element + 3
                } else {
                    progress.element = 99
                }
                callback.onProgress(progress.element)
            }
        }
    }
}
