package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * 根据taskid是否存在来处理不同的错误抛出
 */
private class ImageEffectModuleAiPaintv2Result6(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback: RequestCallback
) :
    Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        // A null throwable produces no callback; a missing message falls back to its string form.
        (it?.message ?: it?.toString())?.let {
            // Any message is reported while the tag is registered or no tag was set; otherwise
            // only the upload failure text maps to a fixed message.
            if (ImageEffectModule.getReqTaskIdState(tagTaskID.element) || !isCancel.element) {
                callback.onTaskProcessFailure(it)
            } else if (it == "上传失败") {
                callback.onTaskProcessFailure("图片不合规")
            }
        }
    }
}
