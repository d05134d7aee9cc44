/*
 * Maps each poll tick to a result request for the submitted task.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * 按任务 ID 查询生成结果。
 */
internal class AiPaintv2ResultFetch(
    private val taskIdResult: Ref.ObjectRef<ImageResult>
) : (Long) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(t: Long): ObservableSource<out ResultDataEntity> {
        // The tick value is ignored. taskIdResult must already hold the submission response when
        // the first tick arrives.
        return GetNewUrlRepository.getResultV2(taskIdResult.element.data.taskId)
    }
}
