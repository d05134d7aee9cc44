/*
 * Turns each polling tick into a fresh result request for the task id in the shared reference. The
 * reference must be set before the first tick, and the tick value itself is unused.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ChangeHairTaskPoll(private val imageResult: Ref.ObjectRef<TaskIdResult>) : (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> =
        ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
}
