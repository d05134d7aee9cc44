/*
 * Maps each poll tick to a new OSS result request for the stored task's task_id. The tick count is
 * ignored, and the plain ID is used rather than the aiPainting tag.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAiPaintingResult41(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository
            .getResult(taskIdResult.element.task_id)
    }
}
