package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 全链路 错误处理
 参数: 特定任务 id
 */
class MultifaceErrorHandler(private val tagTaskID: Ref.ObjectRef<String>, private val callback: RequestCallback) :
    (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {

        // 错误处理
        (error?.message ?: error?.toString())?.let { mes ->
            if (tagTaskID.element!!.isEmpty() || ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
                // This is reported when no task id is set yet or the task state still holds.
                callback.onTaskProcessFailure(ImageEffectModule.callbackExceptionDo(mes))
            }
        }

    }
}
