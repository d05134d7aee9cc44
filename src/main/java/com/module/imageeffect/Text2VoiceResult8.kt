/*
 * Stores the returned task and polls its result every 4 seconds, starting at once, until the
 * status code is 10000. Code 100602 keeps polling, and any other code throws, which ends the
 * stream with an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * 获取任务状态
 */
internal class Text2VoiceResult8(
    private val imageResult: Ref.ObjectRef<TaskIdResult>
) : (TaskIdResult)->ObservableSource<out ResultDataOss> {
    override operator fun invoke(it: TaskIdResult)
    : ObservableSource<out ResultDataOss> {
        // Saved into the shared reference so that the polling lambda and later steps read this
        // task's id.
        imageResult.element = it
        //while循环发送请求，每次间隔4秒
        return Observable.interval(0, 4000L, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(imageResult.element.task_id)
            }.takeUntil {
                // Example: 100602 is emitted and polling goes on, 10000 is emitted and the stream
                // completes, and 500 becomes an error.
                if (100602 == it.code) {
                } else if (10000 == it.code) {
                } else {
                    throw Exception(ImageEffectModule.getTaskIdResultException(it.message,"生成失败"))
                }
                (10000 == it.code)
            }

    }
}
