/*
 * Decides when polling stops. Any code other than 100602 or 10000 throws with the server message.
 * Otherwise polling ends on code 10000 or once getReqTaskIdState is false.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

/**
 * 等待任务完成
 */
internal class OldPhotoRepairResult52(private val tagTaskID: Ref.ObjectRef<String>) : Function1<ResultDataOss, Boolean> {

    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 100602 && it.code != 10000) throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "修复失败"))
        return !ImageEffectModule.getReqTaskIdState(tagTaskID.element) || it.code == 10000
    }
}
