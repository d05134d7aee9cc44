/*
 * Decides when face-swap polling stops: bad codes and cancellation throw, and code 10000 ends the
 * stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 合成融合(换脸)是否结束
 参数: 当前任务 id
 */
class RoopResultFinished(private val tagTaskID: Ref.ObjectRef<String>) : (ResultDataOss) -> Boolean {

    override fun invoke(result: ResultDataOss): Boolean {

        // 不轮询响应
        if ((10000 != result.code) && (100602 != result.code)) {
            // Codes 10000 and 100602 are accepted; any other becomes an error built from the
            // server message.
            throw Exception(
                ImageEffectModule.getTaskIdResultException(result.message, "生成失败")
            )
        }

        // 判断是否被取消
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) {
            throw Exception("任务取消")
        }

        // 100602 returns false, so polling continues.
        return 10000 == result.code

    }
}
