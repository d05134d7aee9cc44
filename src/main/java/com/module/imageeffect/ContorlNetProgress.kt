/*
 * Handles each poll result, but only while the tag is still active: a video URL brings progress
 * 100, then success or failure from checkResultUrl; otherwise the simulated progress climbs.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref

/**
 * 功能：模拟进度条
 */
internal class ContorlNetProgress(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<ResultDataEntity?, Unit> {

    override fun invoke(entity: ResultDataEntity?) {
        if (ImageEffectModule.getReqTaskIdState( tagTaskID.element)) {
            if (entity?.data?.videoUrl != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(entity.data?.videoUrl)) {
                    callback.onTaskProcessSucceed(entity.data?.videoUrl!!)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else {
                // Progress steps by 3 while below 96, then stays at 99. For example, 93 becomes 96
                // and the next poll gives 99, so only a real result shows 100.
                if (progress.element < 96) {
                    progress.element+=3
                } else {
                    progress.element = 99
                }
                callback.onProgress(progress.element)
            }
        }
    }
}
