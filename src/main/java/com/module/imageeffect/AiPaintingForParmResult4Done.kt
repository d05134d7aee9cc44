/*
 * Decides after each poll whether polling ends: 10000 stops it, 100602 keeps it running, and any
 * other code, or a task that is no longer registered, becomes an error.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class AiPaintingForParmResult4Done(private val tagTaskID: Ref.ObjectRef<String>) : Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean = when (it.code) {
        100602, 10000 -> {
            //只有显式的成功才退出循环
            if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                it.code == 10000
            } else {
                throw Exception("任务取消")
            }
        }
        else -> throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "转化失败" + it.code))
    }

}
