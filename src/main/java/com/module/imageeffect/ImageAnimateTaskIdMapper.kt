/*
 * Receives the task id result, stores it in the shared refs that the poller, stop filter and
 * handlers read later, and registers a non-empty id with ImageEffectModule and the callback. It
 * then returns one placeholder result when onlyGetTaskid is set, or else a polling stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ImageAnimateTaskIdMapper(val taskIdResult: Ref.ObjectRef<TaskIdResult>, val tagTaskID: Ref.ObjectRef<String>,
                                       val isCancel: Ref.BooleanRef, val callback: RequestCallback, val onlyGetTaskid: Boolean): (TaskIdResult) -> ObservableSource<out ResultDataOss>{
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        tagTaskID.element = it.task_id
        if(tagTaskID.element.length > 0) {
            // With this flag set, ImageAnimateErrorHandler no longer reports raw errors once the
            // id stops being tracked.
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
            callback.onGetTaskIDSuccess(tagTaskID.element)
        }
        return if(onlyGetTaskid){
            Observable.just<ResultDataOss>(ResultDataOss(tagTaskID.element, "", ""))
        } else {
            //每4秒查询一次结果, 直到任务完成
            var result = Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
                .flatMap(ImageAnimateResultPoller(taskIdResult)::invoke)
                .takeUntil(ImageAnimateResultStopFilter(tagTaskID)::invoke)
            result
        }
    }
}
