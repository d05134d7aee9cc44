/*
 * Turns a created task into a polling stream. The task goes into a shared ref, and a result query
 * starts at once and then every 4000 ms. takeUntil emits the first result that
 * Text2VoiceResult3Check accepts and then ends the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class Text2VoiceResult3(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Lambda<ObservableSource<out ResultDataOss>>(1), Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // Each poll made by Text2VoiceResult3Step1 reads task_id from this ref, so it must be set
        // before the interval starts.
        this.imageResult.element = it
        // Poll the task result every 4 seconds until it is finished
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(Text2VoiceResult3Step1(this.imageResult)::invoke)
            .takeUntil(Text2VoiceResult3Check::invoke)
    }
}
