/*
 * Stores the task result, then calls getResult with its task_id at once and every 4000 ms after,
 * until a response has code 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class DeWatermarkPoll(
    private val taskResult: Ref.ObjectRef<TaskIdResult>
) : Function1<TaskIdResult, ObservableSource<out ResultDataOss>> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskResult.element = it
        return Observable.interval(0, 4000, TimeUnit.MILLISECONDS).flatMap {
            ImageEffectModule.getResultAtOssRepository.getResult(taskResult.element.task_id)
        }.takeUntil {
            // Code 100602 keeps polling. Any code other than 10000 throws, which ends the stream
            // with a message from getTaskIdResultException.
            if (it.code != 10000 && it.code != 100602) {
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
            }
            return@takeUntil it.code == 10000
        }
    }
}
