/*
 * Stores the created task in the shared holder, then polls for its result every 4 seconds,
 * starting at once, until GenderPollDone accepts an emission.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * @功能描述: 轮询获取结果
 */
internal class GenderResultPoller(
    private val imageResult: Ref.ObjectRef<ImageResult>
) : (ImageResult) -> ObservableSource<out ResultDataEntity> {
    override fun invoke(it: ImageResult): ObservableSource<out ResultDataEntity> {
        // Set before the interval is built, since GenderPollSource is given this same holder.
        imageResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap(GenderPollSource(imageResult)::invoke)
            .takeUntil(GenderPollDone()::invoke)
    }
}
