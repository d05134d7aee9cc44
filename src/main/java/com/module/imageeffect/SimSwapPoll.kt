/*
 * Stores the task result in the shared ObjectRef so each SimSwapQueryOss call reads its task_id,
 * then polls at once and every 4000 ms until SimSwapResultCheck returns true or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref.ObjectRef

class SimSwapPoll(private val imageResult: ObjectRef<TaskIdResult>) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(SimSwapQueryOss(imageResult)::invoke)
            .takeUntil(SimSwapResultCheck()::invoke)
    }
}
