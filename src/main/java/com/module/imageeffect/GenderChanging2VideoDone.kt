/*
 * Stop predicate for polling: it throws on any code except 10000 or 100602, or when the tag's
 * state check fails.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class GenderChanging2VideoDone(
    private val tagTaskID: Ref.ObjectRef<String>
) : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        } else if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        // 10000 ends polling; 100602 returns false, so the next poll runs.
        return it.code == 10000
    }
}
