/*
 * On each interval tick, ignoring the tick value, requests the result for the task_id currently
 * held in the shared ObjectRef, which SimSwapPoll sets before polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref.ObjectRef

class SimSwapQueryOss(private val imageResult:ObjectRef<TaskIdResult>) : (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }
}
