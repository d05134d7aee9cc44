/*
 * Poll step for the ContorlNet task: the tick value is ignored, and each tick fetches the result
 * for the task ID currently held in the shared ref, so that ref must be set before polling starts.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

internal class ContorlNetOrigPollTask(
    private val taskIdResult: Ref.ObjectRef<ImageResult>
) : (Long) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: Long): ObservableSource<out ResultDataEntity> =
        GetNewUrlRepository.getResult(taskIdResult.element.data.taskId)
}
