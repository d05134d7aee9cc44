/*
 * Fetches the result of the stored task once per timer tick. The tick value is ignored, and the
 * task id is read from the shared reference each time.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class Voice2TextResultPoll(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(tick: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository.getResult(
        imageResult.element.task_id
    )

}
