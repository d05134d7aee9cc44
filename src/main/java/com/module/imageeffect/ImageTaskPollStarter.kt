/*
 * Takes the submitted task's result, stores it in a shared holder and builds a tagged id by
 * appending a suffix to task_id. It registers that id and reports it to the callback. It then
 * returns a stream that polls at once and every 4 seconds through pollResultAtOss, and ends after
 * emitting a code 10000 result. Any code other than 10000 or 100602 throws, and so does a tagged
 * id for which getReqTaskIdState has turned false.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class ImageTaskPollStarter(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        // The holder is set before the tagged id is derived and before the poll stream is built,
        // since both take it.
        imageResult.element = it
        tagTaskID.element = imageResult.element.task_id + "agepic"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        // poll the result every 4 seconds until the task succeeds, fails or is cancelled
        return Observable.interval(
            0,
            4000,
            TimeUnit.MILLISECONDS
        ).flatMap(pollResultAtOss(imageResult))
            .takeUntil {
                // Code 100602 is the only other code that keeps polling. For example, 100602
                // continues, 10000 is emitted and completes the stream, and 100603 throws.
                if (it.code != 10000 && it.code != 100602) {
                    throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
                }
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    throw Exception("任务取消")
                }
                it.code == 10000
            }
    }
}
