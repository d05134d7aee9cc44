/*
 * Handles the task id result of an old-photo job by storing it in the shared holder, registering
 * the derived tag and passing it to the callback. It then starts polling at once and repeats every
 * 4000 ms, fetching each result and ending when the stop check returns true or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class OldPicPaintResult2(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) :(TaskIdResult)-> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The tag is the task id plus "oldpic", so task id abc gives abcoldpic; the stop check and
        // cancellation lookups use this tag.
        tagTaskID.element = imageResult.element.task_id + "oldpic"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // poll the task result every 4 seconds until it is finished
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap { OldPicPaintResult2Poll(imageResult)(it) }
            .takeUntil { OldPicPaintResult2Stop(tagTaskID)(it) }
    }

}
