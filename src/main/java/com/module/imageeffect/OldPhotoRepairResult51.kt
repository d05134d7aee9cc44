/*
 * Runs on each poll tick. It ignores the tick value and fetches the result for the task id held in
 * the shared ref, which OldPhotoRepairResult5 fills before polling begins.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 等待任务完成
 */
internal class OldPhotoRepairResult51(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) : Function1<Long, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }
}
