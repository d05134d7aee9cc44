/*
 * Polls the OSS result for a created task every four seconds, saving the task id result to a
 * shared holder first, and completes on code 10000 or errors on any code other than 100602.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class Image3DResult4(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
) : (TaskIdResult) -> ObservableSource<out ResultDataOss> {
    override fun invoke(it: TaskIdResult): ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        return Observable.interval(0, 4000,
            TimeUnit.MILLISECONDS).flatMap {
            ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
        }.takeUntil {
            when (it.code) {
                // 100602 keeps polling and 10000 is emitted before completion; e.g. code 500
                // throws with a message built by getTaskIdResultException from the server message
                // and a default text.
                100602 -> false

                10000 ->
                    //执行完成
                    true

                else -> throw Exception(
                    ImageEffectModule.getTaskIdResultException(it.message, "合成失败")
                )
            }
        }
    }
}
