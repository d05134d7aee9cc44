/*
 * Turns a created task into a timed stream of result polls that ends when the done check says so.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class Voice2TextTaskPoll(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    // Polls the task result every 4 seconds until it is done.
    override fun invoke(taskIdResult: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Stored first, so each poll built below reads this task's id.
        imageResult.element = taskIdResult
        // Initial delay 0 makes the first poll immediate. Because of flatMap, slow requests may
        // overlap. takeUntil emits the finishing result and completes, and an exception from the
        // done check ends the stream with an error.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(
            Voice2TextResultPoll(imageResult)::invoke
        ).takeUntil(
            Voice2TextResultDone::invoke
        )

    }
}
