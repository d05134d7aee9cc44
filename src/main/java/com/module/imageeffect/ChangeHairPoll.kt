/*
 * Maps each polling tick of the change-hair flow to a result request for the task in imageResult,
 * ignoring the tick value; imageResult must already hold a task with a non-null task_id.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

class ChangeHairPoll(private val imageResult: Ref.ObjectRef<TaskIdResult?>) :
    Function1<Long, ObservableSource<out ResultDataOss?>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss?> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id!!);
    }

}
