/*
 * Turns each polling tick into a result request for the stored task; the tick value is ignored.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * @Description: 轮询动态图片
 */
internal class DynamicPhotoPollTask(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : (Long) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        // The holder must be filled before the first tick.
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

}
