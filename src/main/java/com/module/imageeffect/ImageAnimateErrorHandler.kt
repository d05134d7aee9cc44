/*
 * Sends an error with a message to the callback's failure method only in certain task states; an
 * error or message that is null reports nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import kotlin.jvm.internal.Ref

internal class ImageAnimateErrorHandler(val tagTaskID: Ref.ObjectRef<String>,
                                       val isCancel: Ref.BooleanRef, val callback: RequestCallback): (Throwable?) -> Unit{
    override fun invoke(it: Throwable?) {
        it?.message?.apply {
            // The raw message is reported while the task id is still tracked, or while no id has
            // arrived yet (only ImageAnimateTaskIdMapper sets isCancel to true, once it has a
            // non-empty id).
            if(ImageEffectModule.getReqTaskIdState(tagTaskID.element) || !isCancel.element){
                callback.onTaskProcessFailure(this)
            }else{
                // Otherwise only the exact message that the upload handlers throw on ERROR is
                // reported, replaced by a fixed text; every other error is dropped.
                if(this == "上传失败"){
                    callback.onTaskProcessFailure("素材不合规")
                }
            }
        }
    }
}
