/*
 * Takes a task id result, keeps it in a shared ref and polls the OSS query for that task every
 * four seconds. The stream completes on code 10000 and errors on any code other than 10000 or
 * 100702.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataQuery
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Polls the OSS result until the task succeeds (code=10000) or fails
 * (any code other than 10000 or 100702).
 */
internal class StretchRecoveryPoller(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<TaskIdResult, ObservableSource<ResultDataQuery>> {

    override fun invoke(result: TaskIdResult): ObservableSource<ResultDataQuery> {
        // The query lambda reads the task id through this ref, so the result is stored there
        // before polling starts.
        imageResult.element = result
        // The first tick fires immediately. Because flatMap subscribes to each query as its tick
        // arrives, a query slower than 4 s can overlap the next one.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap { _ ->
                ImageEffectModule.getResultAtOssRepository
                    .getQueryResult(imageResult.element.task_id)
            }
            .takeUntil { t ->
                if (t.code != 10000 && t.code != 100702) {
                    // Throwing inside the takeUntil predicate makes the stream signal this
                    // exception as an error.
                    throw Exception(
                        ImageEffectModule.getTaskIdResultException(t.message, "任务失败"))
                }
                // On 100702 the item is still emitted and polling continues. On 10000, takeUntil
                // emits the item and then completes.
                t.code == 10000
            }
    }
}
