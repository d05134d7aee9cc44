package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object FaceReplacementFinished : (ResultDataOss) -> Boolean {
    override fun invoke(it: ResultDataOss): Boolean {
        // 10000 ends the polling, 100602 keeps it going, anything else fails the task
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "人脸替换任务失败"))
        }
        // Returning true on 10000 lets takeUntil emit that final result, then complete.
        return it.code == 10000
    }
}
