/*
 * Stores the created task, then returns a stream polling its result every four seconds until the
 * done check passes.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * @Description: 轮询结果
 */
internal class DouPaiResultPoll(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Set first: each tick reads this holder.
        imageResult.element = it
        // First tick is immediate; the finishing result is emitted too.
        return Observable.interval(0, 4000L, TimeUnit.MILLISECONDS)
                .flatMap(DouPaiPollTask(imageResult)::invoke)
                .takeUntil(DouPaiIsDone()::invoke)
    }

}
