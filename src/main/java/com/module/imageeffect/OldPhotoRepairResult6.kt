/*
 * Handles each poll result, but only while getReqTaskIdState is true for the task id. A video_url
 * gives progress 100 and ends in success or failure depending on the URL check. Otherwise the
 * simulated progress grows.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.util.RandomUntil
import kotlin.jvm.internal.Ref

/**
 * 模拟进度结束时
 */
internal class OldPhotoRepairResult6(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataOss?, Unit> {

    override fun invoke(oss: ResultDataOss?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(oss.video_url)) callback.onTaskProcessSucceed(oss.video_url)
                else callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
            } else {
                // Below 93, progress gains a random step from getNum(3, 7). From 93 on it jumps to
                // 99. For example, 90 plus 5 gives 95, and the next empty poll sets 99.
                if (progress.element < 93) progress.element += RandomUntil.getNum(3, 7)
                else progress.element = 99
                callback.onProgress(progress.element)
            }
        }
    }
}
