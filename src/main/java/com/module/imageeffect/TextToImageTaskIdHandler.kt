/*
 * Turns a submitted task result into a polling stream. It stores the result and a suffixed tag in
 * the shared refs, reports the tag and registers it. It then polls at once and every 4 seconds
 * until the stop check returns true or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class TextToImageTaskIdHandler(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val isCancel: Ref.BooleanRef
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        tagTaskID.element = taskIdResult.element.task_id + "ttplib"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            // Registration must come before polling, because the stop check and the progress
            // handler reject results for unregistered tags.
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(TextToImageTaskPoll(taskIdResult)::invoke).takeUntil(TextToImageStopCheck(tagTaskID)::invoke)
    }
}
