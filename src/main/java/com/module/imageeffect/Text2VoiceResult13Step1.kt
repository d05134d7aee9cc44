/*
 * Maps each interval tick to a result query for the task_id held in the shared ref. The tick's
 * value is ignored, and Text2VoiceResult13 fills the ref before the first tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class Text2VoiceResult13Step1(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Lambda<ObservableSource<out ResultDataOss>>(1), Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> =
        ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
}
