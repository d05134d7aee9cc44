/*
 * Receives the merge task's id, stores it in the shared references, registers and reports it, then
 * returns a polling stream for the handlers that follow.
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
 多人换脸轮询
 参数: 获取到的任务 id
 */
class MultifaceTaskIdHandler(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(taskIdResult: TaskIdResult): ObservableSource<out ResultDataOss> {

        // 记录任务 id 并开始轮询结果
        imageResult.element = taskIdResult
        // The raw task_id is the tag here, so cancellation checks and callbacks use the server's
        // id unchanged.
        tagTaskID.element = taskIdResult.task_id

        ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        callback.onGetTaskIDSuccess(tagTaskID.element!!)

        // The first poll fires at once, then every 4 seconds; takeUntil emits the finishing result
        // before completing, and errors thrown by the check end the stream.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(MultifaceResultPoll(imageResult)::invoke)
            .takeUntil(MultifaceResultFinished(tagTaskID)::invoke)

    }
}
