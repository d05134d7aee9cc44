/*
 * Stores the image result in a shared ref and polls GetNewUrlRepository with its task id every
 * four seconds. Each response is emitted downstream. Status 2 ends the stream, and status -1 or
 * code -1 ends it with an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.repository.GetNewUrlRepository

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Polls the result every 4 s until status == 2 (success); status or code == -1 fails.
 */
internal class TxtDiscernPoller(
    private val imageResult: Ref.ObjectRef<ImageResult>
) : Function1<ImageResult, ObservableSource<ResultDataEntity>> {

    override fun invoke(result: ImageResult): ObservableSource<ResultDataEntity> {
        // The per-tick lambda reads the task id from this ref rather than from the parameter.
        imageResult.element = result
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap { _ ->
                GetNewUrlRepository.getResult(imageResult.element.data.taskId)
            }
            .takeUntil { t ->
                if (t.data.status == -1 || t.code == -1) {
                    // The status check runs before the success test, so a -1 response never
                    // completes normally.
                    throw Exception("图文识别处理失败")
                }
                // The status-2 item is emitted before completion. Any other status keeps polling.
                t.data.status == 2
            }
    }
}
