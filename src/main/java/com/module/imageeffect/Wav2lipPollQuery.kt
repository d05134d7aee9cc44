/*
 * Turns each polling tick into one result lookup for the wav2lip task.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

internal class Wav2lipPollQuery(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) :
    (Long) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        // The tick is ignored. task_id is read from the shared reference on every call, so
        // Wav2lipPollTask must set it first.
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }
}
