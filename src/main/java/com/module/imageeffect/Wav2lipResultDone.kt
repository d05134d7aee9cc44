package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref

internal class Wav2lipResultDone(
    private val tagTaskID: Ref.ObjectRef<String>
) : Function1<ResultDataOss, Boolean> {
    // 10000 ends polling, 100602 keeps it going; other codes or a cancelled task fail it.
    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 100602 && it.code != 10000) throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "合成失败"))
        else if (!ImageEffectModule.getReqTaskIdState(tagTaskID.element)) throw Exception("任务取消")
        return it.code == 10000
    }

}
