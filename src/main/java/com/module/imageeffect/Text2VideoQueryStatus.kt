/*
 * Turns each interval tick into one status request for the submitted text-to-video job.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository

import io.reactivex.ObservableSource

import kotlin.jvm.internal.Ref

internal class Text2VideoQueryStatus(private val imageResult: Ref.ObjectRef<ImageResult>) :
    (Long) -> ObservableSource<out ResultDataEntity> {

    override fun invoke(it: Long): ObservableSource<out ResultDataEntity> {
        // The tick value is ignored. The task id is read from the shared reference on every call,
        // so it always reflects what was last stored.
        return GetNewUrlRepository.getResult(imageResult.element.data.taskId)
    }
}
