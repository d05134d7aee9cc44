/*
 * Decides when result polling stops. Code 10000 stops it; code 100602 stops it only once the task
 * id is no longer tracked; any other code throws, with a message from getTaskIdResultException.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ImageAnimateResultStopFilter(val tagTaskID: Ref.ObjectRef<String>) : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if(it.code == 10000 || it.code == 100602)
            return ( !ImageEffectModule.getReqTaskIdState(tagTaskID.element) || it.code == 10000)
        else{
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
    }
}
