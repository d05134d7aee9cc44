/*
 * Receives the task ID, registers a tag for it with ImageEffectModule and turns it into a stream
 * of polled results. The Fetch object issues each request and the Done object decides when to
 * stop. Both read the Ref cells that are set here before the stream starts.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class AiPaintingForParmResult4(private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
                                        private val tagTaskID: Ref.ObjectRef<String>,
                                        private val callback: RequestCallback,
                                        private val isCancel: Ref.BooleanRef) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        // The module tracks and checks this suffixed tag, not the raw task_id.
        tagTaskID.element = taskIdResult.element.task_id + "aiPainting"

        callback.onGetTaskIDSuccess(tagTaskID.element)

        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }
        val fetch = AiPaintingForParmResult4Fetch(taskIdResult)
        val done = AiPaintingForParmResult4Done(tagTaskID)
        // The first poll fires at once and then every 4000 ms, and takeUntil still emits the
        // result that ends the loop before it completes.
        return Observable.interval(0L, 4000, TimeUnit.MILLISECONDS)
                .flatMap { fetch(it) }
                .takeUntil(Predicate { done(it) })
    }
}
