/*
 * Handles each polled response only while the tagged task is still registered. A present video URL
 * ends the task with progress 100 and then success or failure by URL check. Otherwise progress is
 * advanced.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref

/**
 * 根据任务结果来回调数据
 */
private class ImageEffectModuleAiPaintv2Result5(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) :
    Function1<ResultDataEntity?, Unit> {

    override fun invoke(it: ResultDataEntity?) {
        if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            val imgUrl = it?.data?.videoUrl
            if (imgUrl != null) {
                callback.onProgress(100)
                if (ImageEffectModule.checkResultUrl(imgUrl)) {
                    callback.onTaskProcessSucceed(imgUrl)
                } else {
                    callback.onTaskProcessFailure("返回数据异常, 请更换素材再试!")
                }
            } else {
                // Progress grows by 3 while below 96, then holds at 99: 93 becomes 96, then 99 on
                // every later tick.
                if (progress.element < 96) {
                    progress.element += 3
                } else {
                    progress.element = 99
                }
                callback.onProgress(progress.element)
            }
        }
    }
}
