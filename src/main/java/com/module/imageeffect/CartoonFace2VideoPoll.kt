/*
 * Turns each interval tick into a result query for the video task.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

//轮询
    internal class CartoonFace2VideoPoll(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) : (Long) -> ObservableSource<out ResultDataOss>{
        /**
         * The tick value is ignored. task_id is read from the shared ref on every call, so the ref
         * must be set before polling starts.
         */
        override operator fun invoke(it: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
}
