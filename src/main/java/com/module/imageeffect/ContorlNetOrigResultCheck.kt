/*
 * Stop predicate for ContorlNet polling: status 2 ends polling and status -1 throws "生成失败". A
 * cancelled tag throws "任务取消", and any other status keeps polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataEntity

import kotlin.jvm.internal.Ref

internal class ContorlNetOrigResultCheck(
    private val tagTaskID: Ref.ObjectRef<String>
) : (ResultDataEntity) -> Boolean {
    override fun invoke(it1: ResultDataEntity): Boolean {
        if (it1.data.status == -1) {
            throw Exception("生成失败")
        } else if (!ImageEffectModule.getReqTaskIdState(
                tagTaskID.element
            )
        ) {
            throw Exception("任务取消")
        }
        return it1.data.status == 2
    }
}
