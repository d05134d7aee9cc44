/*
 * Turns a submitted task into a polling stream: it stores the task for FaceReplacementPoll, then
 * fetches the result at once and every 4 seconds, ending after the result FaceReplacementFinished
 * accepts, which is still emitted.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class FaceReplacementResultFlow(private val imageResult: Ref.ObjectRef<TaskIdResult>) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Set before the interval is built, because the zero initial delay makes the first poll
        // read it at once.
        imageResult.element = it

        // poll the result every 4 seconds until the task is finished
        return Observable.interval(0L, 4000L, TimeUnit.MILLISECONDS)
            .flatMap(FaceReplacementPoll(imageResult)::invoke)
            .takeUntil(FaceReplacementFinished::invoke)
    }
}
