package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ResolutionChangePoll(
    private val imageResult: Ref.ObjectRef<TaskIdResult?>
) : Function1<Long, ObservableSource<out ResultDataOss>> {
    /**
     * The tick value is unused. imageResult must be set before the first tick, or the non-null
     * assertion throws.
     */
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }

}
