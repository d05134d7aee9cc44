/*
 * Starts polling for a submitted task. It stores the task so each poll can read its id, then
 * queries once at once and again every 4 seconds until the finish check returns true or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataQuery
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class ImageConEnhanceQuery(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<TaskIdResult, ObservableSource<out ResultDataQuery>> {
    override fun invoke(taskResult: TaskIdResult): ObservableSource<out ResultDataQuery> {
        imageResult.element = taskResult
        return Observable.interval(0L, 4000L, TimeUnit.MILLISECONDS)
            .flatMap { ImageConEnhancePoll(imageResult).invoke(it) }
            .takeUntil(Predicate { ImageConEnhanceFinished.invoke(it) })
    }
}
