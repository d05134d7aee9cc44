/*
 * Acts as the stop test of a result poll, returning true to end it.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

// 10000 done, 100602 still running, anything else fails; a cancelled task stops the polling
internal class PhotoColoringStopCheck(private val tagTaskID: Ref.ObjectRef<String>) : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        // Runs after the code check, so a failed result still reports its server message even when
        // the task was also cancelled.
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it.code == 10000
    }
}
