/*
 * Handles the task id result of a photo-clear job. It stores the result, tags it with the suffix
 * "photoClear", registers and reports the tag, and sets shared progress to 20. It then polls every
 * 4000 ms from time zero until the stop check returns true or throws.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class PhotoClearAsyncResult1(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) :(TaskIdResult)-> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it

        tagTaskID.element = imageResult.element.task_id + "photoClear"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)

        callback.onGetTaskIDSuccess(tagTaskID.element)

        progress.element = 20
        callback.onProgress(progress.element)

        // This check runs after the tag is registered and reported and progress is set to 20, so
        // code 100500 still produces those callbacks before the exception is thrown.
        if (imageResult.element.code == 100500) {
            throw java.lang.Exception("服务器处理异常")
        }

        // poll the task result every 4 seconds until it is finished
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap { PhotoClearAsyncResult1Poll(imageResult)(it) }
            .takeUntil { PhotoClearAsyncResult1Stop(tagTaskID)(it) }
    }
}
