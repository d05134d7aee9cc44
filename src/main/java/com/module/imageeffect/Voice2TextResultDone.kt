package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object Voice2TextResultDone : Function1<ResultDataOss, Boolean> {
    // 10000 ends polling, 100602 keeps it going, any other code fails the task.
    override fun invoke(it: ResultDataOss): Boolean {
        // Throwing here errors the polling stream, so no further ticks request results.
        if (it.code != 10000 && it.code != 100602) throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "生成失败"))
        return it.code == 10000
    }

}
