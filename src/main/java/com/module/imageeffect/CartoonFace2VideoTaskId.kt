/*
 * Takes the video task id, stores it in the shared ref, registers a tagged id and tells the
 * callback, then returns the polling stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

//获取taskId
    internal class CartoonFace2VideoTaskId(private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
                                          private val tagTaskID: Ref.ObjectRef<String>,
                                          private val callback:RequestCallback) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
        override operator fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
            taskIdResult.element = it
            // The tag is task_id with the suffix cartoon, the same as on the image path. No start
            // time is recorded because the video stop condition has no timeout.
            tagTaskID.element = taskIdResult.element.task_id +"cartoon"
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
            callback.onGetTaskIDSuccess(tagTaskID.element) //请求任务ID成功
            // Polls at once and then every 4000 ms. takeUntil passes on the result with code 10000
            // and then completes.
            return Observable.interval(0, 4000L, TimeUnit.MILLISECONDS)
                .flatMap(CartoonFace2VideoPoll(taskIdResult)::invoke)
                .takeUntil(CartoonFace2VideoStopCondition(tagTaskID)::invoke)
        }
}
