/*
 * Second stage after submission. It stores the returned task and registers task_id plus
 * "aiPainting" as the tag that the progress and error handlers read through the shared refs. It
 * then returns a polling stream whose results go to the progress handler. The stream ends on a
 * finished result or errors on failure or cancel.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 注册任务后每 4 秒轮询一次结果，直到成功、失败或任务被取消。
 */
internal class AiPaintingForParmV2Result4(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val isCancel: Ref.BooleanRef
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(taskIdresult: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = taskIdresult
        tagTaskID.element = taskIdResult.element.task_id + "aiPainting"
        callback.onGetTaskIDSuccess(tagTaskID.element)

        // The appended suffix makes the tag non-empty. isCancel becomes true together with
        // registration, which lets the error handler tell a cancelled task from one that never
        // started.
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        // The first poll fires at once and then every 4000 ms. flatMap lets requests overlap if
        // one takes longer than that.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
            }.takeUntil { taskResult ->
                if (taskResult.code == 100602 || taskResult.code == 10000) {
                    if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                        throw Exception("任务取消")
                    }
                    taskResult.code == 10000
                } else {
                    throw Exception(
                        ImageEffectModule.getTaskIdResultException(
                            taskResult.message,
                            "转化失败${taskResult.code}"
                        )
                    )
                }
            }
    }
}
