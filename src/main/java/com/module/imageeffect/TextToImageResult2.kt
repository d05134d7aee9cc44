/*
 * Takes the created task, announces a tagged id for it, registers that id, and polls the task's
 * result every 4 seconds until code 10000. The tagged id is shared with the result and error
 * handlers. They check it through getReqTaskIdState to tell whether the task was cancelled.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * 获取任务状态
 */
internal class TextToImageResult2(
    private val taskIdResult: Ref.ObjectRef<TaskIdResult>,
    private val tagTaskID: Ref.ObjectRef<String>,
    private val callback: RequestCallback,
    private val isCancel: Ref.BooleanRef
) : (TaskIdResult)->ObservableSource<out ResultDataOss> {
    override operator fun invoke(it: TaskIdResult)
    : ObservableSource<out ResultDataOss> {
        taskIdResult.element = it
        // The tag is the task id plus a fixed suffix, so "abc" becomes "abcttplib". It is never
        // empty, so the block below always runs.
        tagTaskID.element = taskIdResult.element.task_id + "ttplib"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element!!.isNotEmpty()) {
            // Set once the id is registered, so that the error handler can tell a cancelled task
            // apart from one that failed before registration.
            isCancel.element = true
            ImageEffectModule.addRequestTaskId(tagTaskID.element)
        }

        //while循环发送请求，每次间隔4秒
        return Observable.interval(0, 4000L, TimeUnit.MILLISECONDS)
            .flatMap {
                ImageEffectModule.getResultAtOssRepository.getResult(taskIdResult.element.task_id)
            }.takeUntil {
                // Example: 100602 keeps polling, 10000 completes, and any other code errors with
                // that code appended to the message.
                if (100602 == it.code) {
                } else if (10000 == it.code) {
                } else {
                    throw Exception(ImageEffectModule.getTaskIdResultException(it.message,"转化失败"+it.code))
                }
                // Checked on every poll after the code check. Once getReqTaskIdState returns
                // false, the stream errors with the cancel message, even if the code was 10000.
                if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element))throw Exception("任务取消")
                (10000 == it.code)
            }
    }
}
