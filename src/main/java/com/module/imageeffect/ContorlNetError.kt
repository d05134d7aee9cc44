package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 功能：错误回调
 */
internal class ContorlNetError(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        // A null throwable reports nothing; one without a message is reported by its string form.
        (e?.message ?: e?.toString())?.let {
            // With the tag state false and the flag set, only "上传失败" is reported, as "图片不合规".
            // Other messages are dropped.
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
