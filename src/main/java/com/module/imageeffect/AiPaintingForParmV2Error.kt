/*
 * Turns a pipeline error into a failure callback. The message falls back to toString(), and a null
 * error reports nothing. The branch depends on the task registry and on the isCancel flag shared
 * with the polling step.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 任务已取消时只上报上传失败，否则上报错误信息。
 */
internal class AiPaintingForParmV2Error(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        (e?.message ?: e?.toString())?.let { m ->
            if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                if (m == "上传失败") {
                    callback.onTaskProcessFailure("图片不合规")
                }
            } else {
                callback.onTaskProcessFailure(m)
            }
        }
    }
}
