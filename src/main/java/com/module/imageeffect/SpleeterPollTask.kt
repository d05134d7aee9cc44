/*
 * Starts polling once a task id arrives. It stores the id in the shared reference, then on every
 * 4000 ms tick, starting at once, runs SpleeterPollQuery until SpleeterTakeUntilCheck stops or
 * fails the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class SpleeterPollTask(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    (TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // The assignment comes before the interval starts because the query built below gets this
        // same reference.
        imageResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(SpleeterPollQuery(imageResult)::invoke).takeUntil(SpleeterTakeUntilCheck::invoke)
    }
}
