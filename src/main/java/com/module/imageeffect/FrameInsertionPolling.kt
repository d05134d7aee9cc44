/*
 * Turns a submitted task result into an observable that polls the result repository every four
 * seconds, starting at once, until the task finishes. The task result is stored in a shared
 * reference, and each poll reads its task_id from there.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

//帧插 任务返回的takid轮询oss
class FrameInsertionPolling(private val taskIdResult: Ref.ObjectRef<TaskIdResult>):(TaskIdResult) -> ObservableSource<out ResultDataOss> {

    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
                    .flatMap { ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id) }
                    .takeUntil {
                        // Code 100602 keeps polling. Any code other than 100602 or 10000 throws,
                        // so the stream ends with an error.
                        if (it.code != 100602 && it.code != 10000){
                            throw Exception(ImageEffectModule.getTaskIdResultException(it.message,"插帧生成失败"))
                        }
                        // Code 10000 makes takeUntil emit this last result and then complete the
                        // stream.
                        it.code == 10000
                    }
    }
}
