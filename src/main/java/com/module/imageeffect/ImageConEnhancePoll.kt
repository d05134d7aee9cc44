/*
 * Sends one result query per polling tick. It ignores the tick count and reads the task id from
 * the shared reference, which the query step fills before ticks start.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataQuery
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ImageConEnhancePoll(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<Long, ObservableSource<out ResultDataQuery>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataQuery> {
        return ImageEffectModule.getResultAtOssRepository.getQueryResult(imageResult.element.task_id)
    }
}
