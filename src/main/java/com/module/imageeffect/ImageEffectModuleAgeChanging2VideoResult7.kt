/*
 * Handles each polled OSS result, but only while ImageEffectModule.getReqTaskIdState passes for
 * the tag. Once a video URL is present, the task finishes; until then, simulated progress moves
 * forward.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAgeChanging2VideoResult7(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : Function1<ResultDataOss?, Unit> {
    override fun invoke(it: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            it?.video_url?.let {
                callback.onProgress(100)
                // A present URL always reports 100 first. checkResultUrl then decides between
                // success with the URL and a failure message.
                if (ImageEffectModule.checkResultUrl(it)) {
                    callback.onTaskProcessSucceed(it)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } ?: run {
                // With no URL, progress rises by 5 on each poll and stops at 90. From 85 it
                // reaches 90, and after that no more progress is reported.
                if (progress.element < 90) {
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }
        }
    }
}
