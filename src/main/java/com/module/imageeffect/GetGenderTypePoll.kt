/*
 * Maps each interval tick to a result query for the detection task ID held in imageResult; the
 * tick is ignored, so the ref must be filled before polling starts.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class GetGenderTypePoll(
    private val imageResult: Ref.ObjectRef<ImageResult>
) : (Long) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: Long): ObservableSource<out ResultDataEntity> {
        return GetNewUrlRepository.getResult(imageResult.element.data.taskId)
    }

}
