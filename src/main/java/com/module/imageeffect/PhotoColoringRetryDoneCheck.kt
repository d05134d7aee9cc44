/*
 * Predicate for takeUntil in a coloring poll. Returning true on 10000 lets that item through and
 * then completes the stream. Returning false on 100602 keeps polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 完成判定：10000 成功；100602 继续轮询；否则失败。
 */
internal class PhotoColoringRetryDoneCheck(
    private val tagTaskID: Ref.ObjectRef<String>
) : Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        return if (it.code == 10000 || it.code == 100602) {
            // The active-tag check runs only on a valid code. An error code throws its own mapped
            // message first.
            if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element!!)) throw Exception("任务取消")
            it.code == 10000
        } else {
            throw Exception(
                ImageEffectModule.getTaskIdResultException(
                    it.message,
                    "生成失败"
                )
            )
        }
    }
}
