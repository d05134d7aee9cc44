/*
 * Turns the task-ID response into a polling stream. It stores the response, builds the tag from
 * task_id plus "hair", registers the tag and passes it to the callback. It then polls every 4000
 * ms, starting immediately, until ChangeHairResultStopCheck returns true or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class ChangeHairTaskIdMapper(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it1: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it1
        tagTaskID.element = "${imageResult.element.task_id}hair"
        // Registration comes before polling because the stop check and both consumers consult the
        // request state for this tag.
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(ChangeHairTaskPoll(imageResult)::invoke)
            .takeUntil(ChangeHairResultStopCheck(tagTaskID)::invoke)
    }
}
