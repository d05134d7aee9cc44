/*
 * Maps each interval tick to a result request for the task id held in imageResult. The tick value
 * is ignored, so every request asks for the same task, and the holder must be set before the first
 * tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 轮询：使用 imageResult.task_id 拉取结果
 */
internal class PhotoColoringRetryPollSource(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }
}
