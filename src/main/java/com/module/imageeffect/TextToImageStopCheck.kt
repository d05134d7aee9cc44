/*
 * Decides after each poll whether to stop. Any code other than 100602 or 10000 throws, an
 * unregistered task throws, and 10000 ends the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

class TextToImageStopCheck(private val tagTaskID: Ref.ObjectRef<String>) : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 100602 && it.code != 10000) throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "转化失败${it.code}"))
        if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) throw Exception("任务取消")
        return it.code == 10000
    }
}
