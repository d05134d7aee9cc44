/*
 * Starts face-style polling for a submitted task. It stores the task for FaceStylePoll, then
 * derives a tagged task id, registers it and hands it to the callback. After that it fetches the
 * result at once and every 4 seconds until FaceStyleFinished accepts one.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class FaceStyleResultFlow(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // For task id "abc" the tag is "abcfacestyle"; registration and the callback both happen
        // before the first poll.
        tagTaskID.element = imageResult.element.task_id + "facestyle"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // poll the result every 4 seconds until the task is finished
        return Observable.interval(0L, 4000L, TimeUnit.MILLISECONDS)
            .flatMap(FaceStylePoll(imageResult)::invoke)
            .takeUntil(FaceStyleFinished::invoke)
    }
}
