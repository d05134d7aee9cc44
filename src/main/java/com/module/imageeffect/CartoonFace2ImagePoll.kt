/*
 * Turns each interval tick into a result query for the image task.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

//轮询
    internal class CartoonFace2ImagePoll(private val imageResult: Ref.ObjectRef<TaskIdResult>) : (Long) -> ObservableSource<out ResultDataOss>{
        /**
         * The tick value is ignored. task_id is read from the shared ref on every call, so the ref
         * must be filled before the first tick.
         */
        override operator fun invoke(it: Long): ObservableSource<out ResultDataOss> = ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
}
