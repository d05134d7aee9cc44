/*
 * Polls the created task's result every 4 seconds, starting at once. It stops when PoemResultCheck
 * returns true, and that final result is still emitted. A failure code ends it with an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class PoemTaskPolling(private val taskIdResult:Ref.ObjectRef<TaskIdResult>) :(TaskIdResult)->ObservableSource<out ResultDataOss>{
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // The task is stored first because PoemResultFetcher reads the holder on every tick.
        taskIdResult.element = it
        return Observable.interval(
            0L,
            4000L, TimeUnit.MILLISECONDS
        ).flatMap( PoemResultFetcher(taskIdResult)::invoke).takeUntil(PoemResultCheck::invoke)
    }

}
