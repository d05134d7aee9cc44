/*
 * Decides when polling ends. Code 100603 throws, and so does a tagged id failing
 * getReqTaskIdState. Otherwise it returns true only for code 10000.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

import kotlin.jvm.internal.Ref

internal class VideoResultChecker(
    private val tagTaskID: Ref.ObjectRef<String>
) : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code == 100603) {
            throw Exception("合成失败")
        }
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it.code == 10000
    }
}
