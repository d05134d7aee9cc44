/*
 * Turns the task-id response of a photo-clear request into a stream that polls for its result, for
 * use as a flatMap step. It stores the response, a derived tag and the progress in Ref holders
 * that PhotoClearSucceed and PhotoClearError read later. It also registers the tag with
 * ImageEffectModule and reports it with 20% progress. Polling then queries the result repository
 * every 4 seconds until code 10000 arrives or an exception ends the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class PhotoClearAsyncStart(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        tagTaskID.element = imageResult.element!!.task_id + "photoClear"
        ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        callback.onGetTaskIDSuccess(tagTaskID.element!!)
        progress.element = 20
        callback.onProgress(progress.element)
        // Code 100500 throws only after the tag was registered and reported, so the error handler
        // sees a non-empty tag.
        if (imageResult.element!!.code == 100500) throw Exception("服务器处理异常")
        return Observable.interval(
            0, 4000, TimeUnit.MILLISECONDS
        )
            .flatMap { ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id) }
            .takeUntil { // 10000 done, 100602 still running, anything else fails
                if (it.code == 10000 || it.code == 100602) {
                    // The active-tag check runs only on a valid code. An inactive tag ends the
                    // stream with an error instead of another poll.
                    if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) throw Exception("任务取消")
                    it.code == 10000
                } else throw Exception(
                    ImageEffectModule.getTaskIdResultException(
                        it.message,
                        "生成失败"
                    )
                )
            }
    }
}
