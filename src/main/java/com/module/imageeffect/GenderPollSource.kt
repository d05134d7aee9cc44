/*
 * Each polling tick becomes a fresh GetNewUrlRepository result request for the task id in the
 * shared ImageResult reference, which must be filled before the first tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class GenderPollSource(private val imageResult: Ref.ObjectRef<ImageResult>) : (Long) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: Long): ObservableSource<out ResultDataEntity> =
        GetNewUrlRepository.getResult(imageResult.element.data.taskId)
}
