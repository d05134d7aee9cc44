/*
 * Builds the two kinds of lambda that a tick-driven poll needs. One kind maps each tick to a
 * result query against either the signed OSS endpoint or the receivecmd host. The other decides
 * from each answer whether the poll ends. Each lambda reads its Ref only when it runs, so the task
 * id must be stored there before the first tick.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.GetNewUrlRepository
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal fun pollResultAtOss(imageResult: Ref.ObjectRef<TaskIdResult>): (Long) -> ObservableSource<out ResultDataOss> =
    { ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id) }

/**
 * Queries the receivecmd host with data.taskId from the make response, not the task_id of the
 * signed endpoint.
 */
internal fun handWritingErasePoll(imageResult: Ref.ObjectRef<ImageResult>): (Long) -> ObservableSource<out ResultDataEntity> =
    { GetNewUrlRepository.getResult(imageResult.element.data.taskId) }

internal fun createPoller(taskIdResult: Ref.ObjectRef<ImageResult>): (Long) -> ObservableSource<out ResultDataEntity> =
    { GetNewUrlRepository.getResult(taskIdResult.element.data.taskId) }

// Status 2 ends the polling, -1 fails it; a cancelled task stops it
internal fun createFinishCheck(tagTaskID: Ref.ObjectRef<String>): (ResultDataEntity) -> Boolean = {
    if (it.data.status == -1) throw Exception("生成失败")
    if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) throw Exception("任务取消")
    it.data.status == 2
}
