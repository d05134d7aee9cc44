/*
 * Runs one result query per polling tick, ignoring the tick number and reading task_id from the
 * shared taskIdResult, which must be set before the first tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class AiPaintingForParmResult4Fetch(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) : Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
}
