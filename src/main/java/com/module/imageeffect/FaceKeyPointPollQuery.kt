/*
 * Turns each polling tick into a remote result query; the tick value itself is unused.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataQuery
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class FaceKeyPointPollQuery(
    private val imageResult: Ref.ObjectRef<TaskIdResult?>,
) : Function1<Long, ObservableSource<out ResultDataQuery>> {
    /**
     * The task id holder must be set first, which FaceKeyPointPoller does.
     */
    override fun invoke(it: Long) =
        ImageEffectModule.getResultAtOssRepository.getQueryResult(imageResult.element!!.task_id)
}
