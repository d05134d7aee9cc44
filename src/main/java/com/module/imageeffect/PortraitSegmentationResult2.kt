/*
 * Stores the matting task response in the shared ref and then polls every 4 seconds, starting
 * immediately. Each tick is resolved through PortraitSegmentationPoll, and the stream ends at the
 * first result that PortraitSegmentationStopCheck accepts.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class PortraitSegmentationResult2(private val imageResult: Ref.ObjectRef<TaskIdResult>) :
    Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)//表示4s执行一次轮训
            .flatMap { PortraitSegmentationPoll(imageResult)(it) }
            .takeUntil { PortraitSegmentationStopCheck(it) }
    }
}
