/*
 * Fetches the lip-sync result for the stored task on each timer tick. It ignores the tick and
 * reads the task id from the reference at call time.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class Wav2lipResultPoll(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(tick: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository.getResult(
        taskIdResult.element.task_id
    )

}
