/*
 * Decides when segmentation polling stops: 10000 ends polling, 100602 continues it, and any other
 * code throws using getTaskIdResultException with a fallback text.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ResultDataOss

internal object PortraitSegmentationStopCheck : Function1<ResultDataOss, Boolean> {

    override fun invoke(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception(
                ImageEffectModule.getTaskIdResultException(
                    it.message, "人像分割处理失败"
                )
            )
        }
        return it.code == 10000
    }
}
