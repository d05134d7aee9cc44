/*
 * Reports an error only while getReqTaskIdState holds for the task; otherwise only the exact
 * upload-failure text is reported, reworded.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

internal class TaskIdError(
    private val taskId: String,
    private val callback: RequestCallback
    ) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        (e?.message ?: e?.toString())?.let {
            if (ImageEffectModule.getReqTaskIdState(taskId)) {
                callback.onTaskProcessFailure(message = it)
            } else if (it == "上传失败") {
                callback.onTaskProcessFailure(message = "素材不合规")
            }
        }
    }
}
