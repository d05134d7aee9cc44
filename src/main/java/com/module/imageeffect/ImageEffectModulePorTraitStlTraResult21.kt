/*
 * Runs on each polling tick: the tick count is ignored and the stored task ID is queried, so the
 * Ref must be set before the interval starts.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 轮询时查询任务生成结果
 */
internal class ImageEffectModulePorTraitStlTraResult21(
    val taskIdResult : Ref.ObjectRef<TaskIdResult?>
): (Long) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: Long) = ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)

}
