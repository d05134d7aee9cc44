/*
 * Turns a submitted task into a cancellable poll. It stores the task result, derives a tag by
 * appending "sexpic" to the task ID, registers the tag with ImageEffectModule and hands it to the
 * callback. It then polls the result repository every four seconds.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class GenderChanging2ImagePolling(
    private val imageResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback
):(TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        imageResult.element = it
        // For example, task ID abc gives the tag abcsexpic. The callback and the cancellation
        // check use this tag, while polling uses the raw ID.
        tagTaskID.element = imageResult.element.task_id + "sexpic"
        ImageEffectModule.addRequestTaskId(tagTaskID.element)
        callback.onGetTaskIDSuccess(tagTaskID.element)
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
            .flatMap { ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id) }
            .takeUntil {
                if (it.code != 10000 && it.code != 100602){
                    throw Exception(ImageEffectModule.getTaskIdResultException(it.message,"生成失败"))
                }
                // The tag's state is checked on every poll, after the code check. When
                // getReqTaskIdState returns false, the stream fails with a cancellation message.
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)){
                    throw Exception("任务取消")
                }
                // Completes after emitting the first result with code 10000. Code 100602 keeps
                // polling.
                it.code == 10000
            }

    }
}
