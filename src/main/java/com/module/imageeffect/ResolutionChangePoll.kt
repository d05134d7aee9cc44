/*
 * Polls the result service every 4 seconds for a resolution-change task. ResolutionChangePoll
 * stores the task result in a shared holder, and each interval tick runs ResolutionChangeQueryOss,
 * which reads the task id from that holder.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ResolutionChangeQueryOss(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : Function1<Long, ObservableSource<out ResultDataOss>> {
    /**
     * The tick value is unused. imageResult must be set before the first tick.
     */
    override fun invoke(it: Long): ObservableSource<out ResultDataOss> {
        return ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

}

class ResolutionChangePoll(private val imageResult:Ref.ObjectRef<TaskIdResult>) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // This must run before the interval starts, since the first tick fires at once and reads
        // this holder.
        imageResult.element = it
        // Polling ends when ResolutionChangeDoneCheck returns true, and takeUntil still emits that
        // final result.
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(ResolutionChangeQueryOss(imageResult)::invoke)
            .takeUntil(ResolutionChangeDoneCheck()::invoke)
    }
}
