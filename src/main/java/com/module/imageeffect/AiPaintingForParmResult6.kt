/*
 * Reports stream errors to the callback, using the throwable's message and falling back to
 * toString, and does nothing for a null throwable.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class AiPaintingForParmResult6(private val tagTaskID: Ref.ObjectRef<String>,
                                        private val isCancel: Ref.BooleanRef,
                                        private val callback: RequestCallback) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        (throwable?.message ?: throwable?.toString())?.let {
            // Once the task is no longer registered and isCancel is set, errors are dropped except
            // an exact 上传失败 message, which is reported as 图片不合规.
            if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                if (it == "上传失败") {
                    callback.onTaskProcessFailure("图片不合规")
                }
            } else {
                callback.onTaskProcessFailure(it)
            }
        }
    }
}
