/*
 * Takes the job's task ID result, registers a tag for it and returns a stream that polls the
 * result every 4 seconds until the stop predicate ends polling or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class GenderChanging2VideoTaskId(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Both refs are shared with the poll, stop and handler objects, so they must be written
        // before the interval starts.
        imageResult.element = it
        // Example: a task_id of 123 gives the tag 123sexVid.
        tagTaskID.element = "${imageResult.element?.task_id.toString()}sexVid"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // Poll the task result every 4 seconds until it is finished
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(GenderChanging2VideoPoll(imageResult)::invoke)
            .takeUntil(GenderChanging2VideoDone(tagTaskID)::invoke)
    }
}
