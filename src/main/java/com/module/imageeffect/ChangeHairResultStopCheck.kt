/*
 * Stop predicate for hair polling: code 10000 ends polling and 100602 keeps it going. Any other
 * code, or a cancelled tag, throws and ends the stream with an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

internal class ChangeHairResultStopCheck(
    private val tagTaskID: Ref.ObjectRef<String>
) : (ResultDataOss) -> Boolean {
    override fun invoke(it1: ResultDataOss): Boolean {
        if (it1.code != 10000 && it1.code != 100602) {
            throw Exception(
                ImageEffectModule.getTaskIdResultException(
                    it1.message,
                    "生成失败"
                )
            )
        } else if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it1.code == 10000
    }
}
