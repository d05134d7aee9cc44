/*
 * Takes the image task id, records the start time and the result in the shared refs, and registers
 * a tagged id. It then tells the callback and returns the polling stream.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

//获取taskId
    internal class CartoonFace2ImageTaskId(private val time: Ref.LongRef,
                                          private val imageResult: Ref.ObjectRef<TaskIdResult>,
                                          private val tagTaskID: Ref.ObjectRef<String>,
                                          private val callback: RequestCallback) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
        override operator fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
            time.element = System.currentTimeMillis()
            imageResult.element = it
            // The tag is task_id with the suffix cartoon, so task_id abc gives abccartoon. The
            // error, result and stop steps all check this tag.
            tagTaskID.element = imageResult.element.task_id + "cartoon"
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
            callback.onGetTaskIDSuccess(tagTaskID.element) //请求任务ID成功
            // Polls at once and then every 4000 ms. takeUntil passes on the result that meets the
            // stop condition and then completes; a thrown exception ends the stream with an error.
            return Observable.interval(0, 4000L, TimeUnit.MILLISECONDS).flatMap(CartoonFace2ImagePoll(imageResult)::invoke).takeUntil(CartoonFace2ImageStopCondition(tagTaskID,time)::invoke)
        }
}
