/*
 * Reports stream errors to the callback, with a narrower rule once a registered task has been
 * cancelled.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback

import kotlin.jvm.internal.Ref

internal class TextToImageResult4(
    private val tagTaskID: Ref.ObjectRef<String>,
    private val isCancel: Ref.BooleanRef,
    private val callback : RequestCallback
) : (Throwable?)->Unit {
    override operator fun invoke(e : Throwable?){
        // Errors without a message are reported by their string form.
        (e?.message ?: e?.toString())?.let {
            // In the cancelled case only a message equal to "上传失败" is reported, and it is sent as
            // "图片不合规". In every other case the message goes out unchanged.
            if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element) && isCancel.element){
                if (it == "上传失败"){
                    callback.onTaskProcessFailure("图片不合规")
                }
            }else{
                callback.onTaskProcessFailure(it)
            }
        }
    }
}
