/*
 * Receives the task id, stores it in the shared refs and reports it through onGetTaskIDSuccess. It
 * then polls the result every 4000 ms with OldPhotoRepairResult51. Polling stops after the first
 * response for which OldPhotoRepairResult52 returns true, or when it throws.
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
 * 获取任务id
 */
internal class OldPhotoRepairResult5(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val isCancel: Ref.BooleanRef
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        tagTaskID.element = it.task_id
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // An empty id is still reported to the callback, but it is never registered and isCancel
        // stays unset.
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        // Both helpers read the refs filled above, so those assignments must stay before the
        // interval starts.
        val pollResult = OldPhotoRepairResult51(taskIdResult)
        val isFinished = OldPhotoRepairResult52(tagTaskID)
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap { tick ->
                pollResult(tick)
            }.takeUntil {
                return@takeUntil isFinished(it)
            }
    }
}
