/*
 * On each polling tick, ignoring the tick value, requests the OSS result for the task id held in
 * taskIdResult. PoemTaskPolling fills that holder before polling starts.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class PoemResultFetcher(private val taskIdResult:Ref.ObjectRef<TaskIdResult>) :(Long)->ObservableSource<out ResultDataOss>{
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

}
