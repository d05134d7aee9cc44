/*
 * Serves as the stop test of a result poll. Code 10000 ends the poll and 100602 lets it continue.
 * Any other code, or a task no longer marked as requested, throws and fails the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAgeChanging2VideoResult62(private val tagTaskID: Ref.ObjectRef<String>) : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it.code == 10000
    }
}
