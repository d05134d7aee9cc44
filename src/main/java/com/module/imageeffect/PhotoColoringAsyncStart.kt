/*
 * Turns the task-id response of a coloring request into a stream that polls for its result. It
 * fills Ref holders shared with PhotoColoringAsyncSucceed and PhotoColoringAsyncError: the
 * response, a tag and the progress. It registers the tag and reports it with 20% progress. It then
 * queries the repository every 4 seconds. Code 10000 completes the stream, 100602 keeps it
 * polling, and any other code or an inactive tag throws.
 */
package com.module.imageeffect

import android.util.Log
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class PhotoColoringAsyncStart(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // The "piccolor" suffix keeps this tag apart from a photo-clear tag built from the same
        // task id.
        tagTaskID.element = imageResult.element!!.task_id + "piccolor"
        ImageEffectModule.addRequestTaskId(tagTaskID.element!!)
        callback.onGetTaskIDSuccess(tagTaskID.element!!)
        progress.element = 20
        callback.onProgress(progress.element)
        // The code is logged before the 100500 check, so it appears even when that check throws.
        Log.e("ImageEffect", "imageResult: ${imageResult.element!!.code}")
        if (imageResult.element!!.code == 100500) throw Exception("服务器处理异常")

        return Observable.interval(
            // 立即开始，每 4 秒轮询一次
            0, 4000, TimeUnit.MILLISECONDS
        ).flatMap {
            ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element!!.task_id)
        }.takeUntil {
            if (it.code == 10000 || it.code == 100602) {
                // A valid code with an inactive tag raises an error, which the error handler then
                // leaves unreported.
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
