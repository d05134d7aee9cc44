/*
 * Turns a task-ID response into a stream of polled OSS results. It first stores the response in
 * the shared ref and records a tagged ID, then registers and reports that tag. Polling then starts
 * at once and repeats every 4000 ms.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAgeChanging2VideoResult6(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The tag is the task ID with agepic appended, so task_id 42 gives 42agepic. This tagged
        // form is the one registered, reported and passed to the stop check.
        tagTaskID.element = imageResult.element.task_id + "agepic"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // Poll for the result every 4 seconds until the task is done
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(
            ImageEffectModuleAgeChanging2VideoResult61(
                imageResult
            )::invoke
        ).takeUntil(ImageEffectModuleAgeChanging2VideoResult62(tagTaskID)::invoke)
    }
}
