/*
 * Decides when polling stops. Code 10000 ends it and 100602 keeps it going, but only while the
 * tag's state check passes. A failed check raises a cancel error, and any other code raises an
 * error built from the message and code, such as 转化失败500 as the fallback.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class ImageEffectModuleAiPaintingResult42(
    private val tagTaskID: Ref.ObjectRef<String>,
) : Function1<ResultDataOss, Boolean> {
    override fun invoke(it: ResultDataOss): Boolean {
        return when (it.code) {
            100602, 10000 -> {
                if (ImageEffectModule.getReqTaskIdState(tagTaskID.element)) {
                    it.code == 10000
                } else {
                    throw Exception("任务取消")
                }
            }

            else -> {
                throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "转化失败" + it.code))
            }
        }
    }
}
