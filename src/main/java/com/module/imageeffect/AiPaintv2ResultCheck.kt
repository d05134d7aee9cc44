/*
 * Stop predicate for result polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref

/**
 *   status=2 执行完毕
 *   status=-1 执行错误
 */
internal class AiPaintv2ResultCheck(
    private val tagTaskID: Ref.ObjectRef<String>
) : (ResultDataEntity) -> Boolean {
    override fun invoke(t1: ResultDataEntity): Boolean {
        // Status -1 is checked before cancellation, so a failed task reports "生成失败" even after it
        // was cancelled. Any status other than 2 keeps polling.
        return if (t1.data.status == -1) {
            throw Exception("生成失败")
        } else if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        } else t1.data.status == 2
    }
}
