/*
 * Checks each polled result: any code other than 10000 or 100602 throws a message from
 * getTaskIdResultException with a fixed fallback, an inactive tag throws, and 10000 ends polling.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class PhotoClearAsyncResult1Stop(private val tagTaskID: Ref.ObjectRef<String>) :(ResultDataOss)-> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        }
        // 任务取消
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }

        return it.code == 10000
    }
}
