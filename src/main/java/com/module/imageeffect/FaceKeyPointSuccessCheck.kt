/*
 * Decides when polling ends: code 10000 ends it, 100702 keeps polling, and any other code throws
 * and errors the stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataQuery

internal object FaceKeyPointSuccessCheck : Function1<ResultDataQuery, Boolean> {
    override fun invoke(it: ResultDataQuery): Boolean {
        if (it.code != 10000 && it.code != 100702) {
            throw Exception(ImageEffectModule.getTaskIdResultException(it.message, "任务失败, 请选择清晰人脸图"))
        }
        return it.code == 10000
    }
}
