/*
 * Moves from the submitted job to polling. It records the job result in the shared reference and
 * queries its status every 4000 ms, starting at once, until Text2VideoTakeUntilCheck stops or
 * throws.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class Text2VideoPollTask(private val imageResult: Ref.ObjectRef<ImageResult>) :
    (ImageResult) -> ObservableSource<out ResultDataEntity> {

    override fun invoke(it: ImageResult): ObservableSource<out ResultDataEntity> {
        // Text2VideoQueryStatus reads the task id from this reference on every tick, so it must be
        // set before the interval starts.
        imageResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap(Text2VideoQueryStatus(imageResult)::invoke)
            .takeUntil(Text2VideoTakeUntilCheck::invoke)
    }
}
