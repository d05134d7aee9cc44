/*
 * Maps each tick of the polling interval to a new result request for the task id in the shared
 * ref; the tick value is ignored, and the ref is read when the tick arrives.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ImageAnimateResultPoller(val taskIdResult: Ref.ObjectRef<TaskIdResult>): (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }
}
