/*
 * Reports an error's message, or its toString when the message is null. A null error reports
 * nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 任务异常返回
 */
internal class OldPhotoRepairResult7(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        (e?.message ?: e?.toString())?.let {
            if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                callback.onTaskProcessFailure(it)
            } else if (isCancel.element) {
                if (it == "上传失败") callback.onTaskProcessFailure("素材不合规")
            } else callback.onTaskProcessFailure(it)
        }
    }
}
