/*
 * Stores a created task in the shared holder, then polls its result every 4000 ms from time zero;
 * the stream emits each response and completes after the first one FaceKeyPointSuccessCheck
 * accepts.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataQuery
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class FaceKeyPointPoller(
    private val imageResult: Ref.ObjectRef<TaskIdResult?>,
) : Function1<TaskIdResult, ObservableSource<out ResultDataQuery>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataQuery> {
        // Must come before polling starts: each query reads the task id from here.
        imageResult.element = it
        return Observable.interval(0L, 4000L, TimeUnit.MILLISECONDS)
            .flatMap(FaceKeyPointPollQuery(imageResult)::invoke)
            .takeUntil(FaceKeyPointSuccessCheck::invoke)
    }
}
