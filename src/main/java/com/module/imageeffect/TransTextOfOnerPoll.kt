/*
 * Stores the submitted task result in the shared ref, then polls for its result at once and every
 * 4 seconds. Each tick maps to a request, and polling stops when the stop check returns true or
 * throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class TransTextOfOnerPoll(private val taskIdResult: Ref.ObjectRef<TaskIdResult>) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(TransTextOfOnerPollTick(taskIdResult)::invoke).takeUntil(TransTextOfOnerPollStop::invoke)
    }
}
